package unnamed;

/**
 * The order in which a {@link BspTree} visit takes the parts of an internal node.
 */
public enum Result2 {

    /** The minus sub-tree first, then the node itself, then the plus sub-tree. */
    DEFAULT
}
