package unnamed;

/**
 * Finds a formula function by its name; {@code null} when there is none.
 */
public interface FunctionLookup {

    /**
     * An unknown name gives null, not an exception.
     */
    Function lookup(String name);
}
