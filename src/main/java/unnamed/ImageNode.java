package unnamed;

/** A picture shape: it shows the picture of the given index in the workbook's pictures. */
public class ImageNode extends ShapeNode {

    /** The picture shape type. */
    public static final int TYPE_PICTURE = 8;

    /** The drawing the picture sits in. */
    public BoxContainer container;
    private int value;

    public ImageNode(Node parent, Bounds bounds) {
        super(parent, bounds);
        // Every picture node gets type TYPE_PICTURE, whatever its parent is.
        setNodeType(TYPE_PICTURE);
    }

    /** Sets the index of the picture. */
    public void setValue(int value) {
        // There is no range check; the index is stored as given.
        this.value = value;
    }
}
