package unnamed;

/**
 * The type of the items an {@link ItemList2} holds.
 */
public interface Bound {
}
