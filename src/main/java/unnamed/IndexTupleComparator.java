/*
 * Orders int tuples of a fixed length as unordered multisets. Each tuple is sorted, encoded as a
 * number in base radix with element i weighted by radix^i, and the two codes are compared.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public class IndexTupleComparator implements Comparator<int[]>, Serializable {
    private final int radix;
    private final int tupleLength;
    private static final long serialVersionUID = 20130906L;

    /**
     * Sorted input [2,5] with radix 10 encodes as 2*1 + 5*10 = 52. Any element outside 0 to
     * radix-1 throws IndexOutOfRangeException.
     */
    private long encodeIndex(final int[] c) {
        long code = 0L;
        for (int i = 0; i < c.length; ++i) {
            if (c[i] < 0 || c[i] >= this.radix) {
                throw new IndexOutOfRangeException(c[i], 0, this.radix - 1);
            }
            code += c[i] * CheckedMath.powChecked(this.radix, i);
        }
        return code;
    }

    /**
     * Because both tuples are sorted before encoding, [5,2] and [2,5] compare equal. Tuples of any
     * other length throw DimensionMismatchException.
     */
    public int compare(final int[] o1, final int[] o2) {
        if (o1.length != this.tupleLength) {
            throw new DimensionMismatchException(o1.length, this.tupleLength);
        }
        if (o2.length != this.tupleLength) {
            throw new DimensionMismatchException(o2.length, this.tupleLength);
        }
        final int[] arg1 = Labels22.copyOf(o1);
        Arrays.sort(arg1);
        final int[] arg2 = Labels22.copyOf(o2);
        Arrays.sort(arg2);
        final long c1 = this.encodeIndex(arg1);
        final long c2 = this.encodeIndex(arg2);
        if (c1 < c2) {
            return -1;
        }
        if (c1 > c2) {
            return 1;
        }
        return 0;
    }

    public IndexTupleComparator(final int radix, final int n) {
        this.radix = radix;
        this.tupleLength = n;
    }
}
