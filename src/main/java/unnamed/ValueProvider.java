package unnamed;

/**
 * Holds a boolean value.
 */
public interface ValueProvider {

    boolean getValue();
}
