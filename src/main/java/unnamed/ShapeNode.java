package unnamed;

/** A plain shape of a drawing (line, rectangle, oval, ...), of a kind given by its type number. */
public class ShapeNode extends Node {

    private int nodeType;

    public ShapeNode(Node parent, Bounds bounds) {
        super(parent, bounds);
    }

    /**
     * The kind number is only stored; nothing here checks its range.
     */
    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }
}
