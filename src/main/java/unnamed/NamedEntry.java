package unnamed;

/**
 * Something known by a name and a code.
 */
public interface NamedEntry {
}
