package unnamed;

/**
 * A node on the path that a {@link PathListener} follows.
 */
public interface PathElement {
}
