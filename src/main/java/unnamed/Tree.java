package unnamed;

/** The tree that a {@link TreeBinding} ties a point to; its callers use none of its members. */
public interface Tree {
}
