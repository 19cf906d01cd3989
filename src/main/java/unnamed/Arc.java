package unnamed;

/**
 * An edge of a polygon being turned into a {@link BspTree}: from one {@link Corner} to the next along a line, with the
 * tree node whose cut it became (null until then).
 */
public class Arc {

    private final Corner start;

    private final Corner end;

    private final PlaneLine line;

    private BspTree<Space2> node;

    /** Builds the edge and links it to its corners as their outgoing and incoming edge. */
    public Arc(Corner start, Corner end, PlaneLine line) {
        this.start = start;
        this.end = end;
        this.line = line;
        // The constructor links the edge into both corners, so each new edge on a corner replaces
        // that corner's outgoing or incoming link.
        start.setOutgoing(this);
        end.setIncoming(this);
    }

    public Corner getStart() {
        return start;
    }

    public Corner getEnd() {
        return end;
    }

    public PlaneLine getTriangle() {
        return line;
    }

    /** Records the tree node whose cut this edge's line became. */
    public void setRegion(BspTree<Space2> node) {
        this.node = node;
    }

    /** @return the tree node whose cut this edge's line is, or null */
    public BspTree<Space2> getNeighbor() {
        return node;
    }

    /**
     * Splits the edge where it crosses the line: the two halves replace it at its corners and keep its node.
     *
     * @return the corner at the crossing, whose incoming and outgoing edges are the two halves
     */
    public Corner split(PlaneLine splitLine) {
        // The new corner lies on both lines: the edge's own line and the cutting line.
        Corner splitCorner = new Corner(line.intersection(splitLine));
        splitCorner.addTriangle(splitLine);
        // The halves' constructors relink the corners, so this edge drops out of its start and end
        // corners.
        Arc startHalf = new Arc(start, splitCorner, line);
        Arc endHalf = new Arc(splitCorner, end, line);
        // Both halves keep the node this edge was cut by.
        startHalf.node = node;
        endHalf.node = node;
        return splitCorner;
    }
}
