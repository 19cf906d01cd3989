/*
 * Keeps its entries in a double array and checks each single-entry read and write against its
 * length. The one-argument constructor, copy and toArray all clone the array, so the held array is
 * not shared with the caller through them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A real vector held in an array.
 */
public class RealVector extends Model implements Serializable {

    private static final long serialVersionUID = -1097961340710804027L;

    private final double[] data;

    public RealVector(int size) {
        this.data = new double[size];
    }

    public RealVector(double[] values) {
        this(values, true);
    }

    /**
     * A null array throws NullMatrixException. When copyArray is false the vector uses the
     * caller's array, so writes through either one show in both.
     */
    public RealVector(double[] values, boolean copyArray) {
        if (values == null) {
            throw new NullMatrixException();
        }
        this.data = copyArray ? values.clone() : values;
    }

    @Override
    public int getRowCount() {
        return data.length;
    }

    @Override
    public double getEntry(int index) throws IndexOutOfRangeException {
        checkIndex(index);
        return data[index];
    }

    @Override
    public void setEntry(int index, double value) {
        checkIndex(index);
        data[index] = value;
    }

    @Override
    public QueryKey copy() {
        return new RealVector(data, true);
    }

    @Override
    public double[] toArray() {
        return data.clone();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= data.length) {
            // Valid indices run from 0 to length minus 1: for 3 entries, index 3 throws with the
            // bounds 0 and 2.
            throw new IndexOutOfRangeException(ErrorMessages.OUT_OF_RANGE, index, 0, data.length - 1);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryKey)) {
            return false;
        }
        QueryKey v = (QueryKey) other;
        if (v.getRowCount() != data.length) {
            return false;
        }
        // When the other vector reports isSquare, the result depends only on whether this one
        // does, and entries are not compared.
        if (v.isSquare()) {
            return isSquare();
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] != v.getEntry(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns a fixed value for this case, because equals treats all such vectors of one
        // length as equal.
        if (isSquare()) {
            return 9;
        }
        return Arrays.hashCode(data);
    }
}
