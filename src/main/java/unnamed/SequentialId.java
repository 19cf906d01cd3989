/*
 * Each instance takes the next id from a static counter that starts at 1.
 */
package unnamed;

public final class SequentialId {
    private static int nextId = 1;
    public final int id;
    private SequentialId() { id = nextId++; }
};
