package unnamed;

/**
 * A shape of a drawing: it sits in a group ({@code parent}, or none at the top) at its anchor.
 */
public abstract class Node {

    protected final Node parent;
    /** the anchor the shape was made with */
    public Bounds ref;
    /** the anchor in the group, set for a shape in a group */
    public Style style;

    public Node(Node parent, Bounds bounds) {
        this.parent = parent;
        this.ref = bounds;
    }

    /**
     * @return the number of nodes below this one; a plain shape has none
     */
    public int countNodes() {
        return 0;
    }
}
