package unnamed;

/**
 * A pair of 'int's.
 */
public class IntPair {
    private final int row, column;

    public IntPair(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IntPair))
            return false;
        IntPair rhs = (IntPair) obj;
        return row == rhs.row && column == rhs.column;
    }

    @Override
    public int hashCode() {
        return (row << 16) ^ column;
    }
}
