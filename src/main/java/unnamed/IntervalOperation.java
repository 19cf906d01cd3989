package unnamed;

/**
 * A part of a line of the plane ({@link PlaneLine}): the line and the set of intervals of its abscissa that the part
 * covers.
 */
public class IntervalOperation extends SubsetNode<Space2, Direction> {

    public IntervalOperation(Orientable<Space2> line, Scalar<Direction> remainingRegion) {
        super(line, remainingRegion);
    }

    /** @return the intervals of the line abscissa that the part covers */
    public Scalar<Direction> getIntervalSet() {
        return getScalar();
    }

    public SubsetNode<Space2, Direction> create(Orientable<Space2> line, Scalar<Direction> remainingRegion) {
        return new IntervalOperation(line, remainingRegion);
    }

    /** @return true if the part covers nothing of its line */
    public boolean isTerminal() {
        IntervalSet intervals = (IntervalSet) getScalar();
        return intervals.test(intervals.getTree(false));
    }

    /** @return the length of the part */
    public double getThreshold() {
        return ((IntervalSet) getScalar()).getSize();
    }

    /** Splits the part by a line: the pieces on its plus (left) and minus (right) side. */
    public SplitResult<Space2> split(Orientable<Space2> hyperplane) {
        final PlaneLine thisLine = (PlaneLine) getPlane();
        final PlaneLine otherLine = (PlaneLine) hyperplane;
        final EuclideanVector2 crossing = thisLine.intersection(otherLine);
        final double tolerance = thisLine.getTolerance();

        if (crossing == null) {
            // the lines are parallel
            final double global = otherLine.getOffset(thisLine);
            if (global < -tolerance) {
                return new SplitResult<Space2>(null, this);
            } else if (global > tolerance) {
                return new SplitResult<Space2>(this, null);
            } else {
                return new SplitResult<Space2>(null, null);
            }
        }

        // the lines cross: cut the intervals at the crossing abscissa
        final boolean direct = Math.sin(thisLine.getAngle() - otherLine.getAngle()) < 0;
        final Intersection2 x = thisLine.toSubSpace(crossing);
        final Operation<Direction> subPlus = new DirectedOffset(x, !direct, tolerance).getIterator();
        final Operation<Direction> subMinus = new DirectedOffset(x, direct, tolerance).getIterator();

        final IntervalSet intervals = (IntervalSet) getScalar();
        // Splits the covered intervals at the crossing. Each non-empty half is then rebuilt under
        // its own cut with an empty FALSE subtree, so it keeps only the abscissas on its side.
        final BspTree<Direction> splitTree = intervals.getTree(false).split(subMinus);
        // A half that covers nothing becomes a plain FALSE tree: an empty piece.
        final BspTree<Direction> plusTree = intervals.test(splitTree.getPlus())
                ? new BspTree<Direction>(Boolean.FALSE)
                : new BspTree<Direction>(subPlus, new BspTree<Direction>(Boolean.FALSE), splitTree.getPlus(), null);
        final BspTree<Direction> minusTree = intervals.test(splitTree.getMinus())
                ? new BspTree<Direction>(Boolean.FALSE)
                : new BspTree<Direction>(subMinus, new BspTree<Direction>(Boolean.FALSE), splitTree.getMinus(), null);

        // Both pieces keep this part's line and tolerance.
        return new SplitResult<Space2>(new IntervalOperation(getPlane(), new IntervalSet(plusTree, tolerance)),
                new IntervalOperation(getPlane(), new IntervalSet(minusTree, tolerance)));
    }
}
