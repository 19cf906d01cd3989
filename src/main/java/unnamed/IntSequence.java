package unnamed;

/**
 * A read-only sequence of int values, read by position.
 */
public abstract class IntSequence {

    public abstract int length();

    /**
     * Reads the value at a position; length() gives how many values there are.
     */
    public abstract int valueAt(int index);
}
