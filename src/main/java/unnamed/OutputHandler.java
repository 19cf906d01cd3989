package unnamed;

import java.util.Collection;

/**
 * Something with named parameters, of which it supports some.
 */
public interface OutputHandler {

    /** The names of the parameters it supports. */
    Collection<String> getActiveNames();

    /** Whether it supports the named parameter. */
    boolean isActive(String name);
}
