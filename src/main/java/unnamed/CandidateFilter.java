/*
 * Collects the node's edges that the Screw places on the target side, within a tolerance, into the
 * inherited results, and returns itself so calls can be chained.
 */
package unnamed;

public class CandidateFilter extends FilterBase
{
    public Screw matcher;

    public PlaneSide target;
    public float tolerance;

    public CandidateFilter(Node2 node, Screw matcher, PlaneSide target, float tolerance)
    {
        super(node);

        this.matcher = matcher;
        this.target = target;
        this.tolerance = tolerance;
    }

    public CandidateFilter(Node2 node, Screw matcher, PlaneSide target)
    {
        this(node, matcher, target, 0.0001F);
    }

    public FilterBase filter()
    {
        // prepare is called before any edge is added to results.
        prepare();
        for (IndexedNode edge : node.getEdges())
        {
            // Only an exact match on the returned side counts; edges reported on any other side
            // are skipped.
            if (matcher.sideOf(edge, tolerance) == target)
            {
                results.add(edge);
            }
        }
        return this;
    }
}
