package unnamed;

/**
 * The holder of a {@link TextBuffer}'s text.
 */
public interface TextOwner {
}
