package unnamed;

/**
 * Marks a class of static file and stream helpers.
 */
public interface Utility {
}
