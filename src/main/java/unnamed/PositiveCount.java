/*
 * Immutable, strictly positive int. Zero or a negative value throws OutOfRangeException, and
 * maximum() wraps Integer.MAX_VALUE.
 */
package unnamed;

public class PositiveCount implements Vectorial {
    private final int value;

    public PositiveCount(int value) {
        if (value <= 0) {
            throw new OutOfRangeException(value);
        } else {
            this.value = value;
        }
    }

    public int getValue() {
        return this.value;
    }

    public static PositiveCount maximum() {
        return new PositiveCount(Integer.MAX_VALUE);
    }
}
