package unnamed;

/**
 * The cache entry of a cell that holds a plain value rather than a formula.
 */
public final class Handler extends AbstractValueNode {

    public Handler(Pixel value) {
        // The value is stored when the node is built.
        setValue(value);
    }
}
