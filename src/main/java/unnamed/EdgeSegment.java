package unnamed;

/**
 * A segment of the boundary of a plane region, with the tree nodes it comes from: the node whose cut holds it and the
 * nodes whose cuts hold its start and its end (null for an end with no neighbour, or an infinite end).
 */
public class EdgeSegment extends Segment {

    /**
     * The three nodes are set only in the constructor and never change afterwards.
     */
    private final BspTree<Space2> node;

    private final BspTree<Space2> startNode;

    private final BspTree<Space2> endNode;

    /**
     * @param start the start point (null when infinite)
     * @param end the end point (null when infinite)
     */
    public EdgeSegment(EuclideanVector2 start, EuclideanVector2 end, PlaneLine line, BspTree<Space2> node,
            BspTree<Space2> startNode, BspTree<Space2> endNode) {
        // An infinite end has a null point here and a null node among the nodes below.
        super(start, end, line);
        this.node = node;
        this.startNode = startNode;
        this.endNode = endNode;
    }
}
