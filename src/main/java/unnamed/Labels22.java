package unnamed;

/**
 * Operations on arrays of doubles.
 */
public class Labels22 {

    public static String unscramble(String text) {
        return text;
    }

    public static String label(String text) {
        return text;
    }

    /** Throws when the two arrays differ in length. */
    public static void checkDimensions(double[] a, double[] b) {
        if (a.length != b.length) {
            throw new DimensionMismatchException(a.length, b.length);
        }
    }

    public static double dotProduct(double[] a, double[] b) {
        if (a.length != b.length) {
            throw new DimensionMismatchException(a.length, b.length);
        }
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    // Element by element a - b
    public static double[] subtract(double[] a, double[] b) {
        if (a.length != b.length) {
            throw new DimensionMismatchException(a.length, b.length);
        }
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] - b[i];
        }
        return result;
    }

    // The Euclidean norm
    public static double norm(double[] v) {
        // Scaling by the largest magnitude keeps the squares from overflowing or underflowing.
        // E.g. {3e200, 4e200}: max 4e200, scaled squares 0.5625 + 1 = 1.5625, sqrt 1.25, result
        // 5e200, whereas squaring directly overflows.
        double max = 0;
        for (double x : v) {
            max = Math.max(max, Math.abs(x));
        }
        if (max == 0) {
            return 0;
        }
        double sum = 0;
        for (double x : v) {
            double s = x / max;
            sum += s * s;
        }
        return max * Math.sqrt(sum);
    }

    /** Throws when the values are not strictly increasing. */
    public static void checkOrder(double[] values) throws IllegalArgumentError {
        for (int i = 1; i < values.length; i++) {
            // Written as not-greater so that equal neighbours and NaN both fail.
            if (!(values[i] > values[i - 1])) {
                throw new IllegalArgumentError(i + ": " + values[i] + " <= " + values[i - 1]);
            }
        }
    }

    /** Sorts x in increasing order and moves the entries of each array in ys the same way. */
    public static void sortInPlace(double[] x, double[]... ys) {
        final Integer[] order = new Integer[x.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // Sorting runs on a copy of the keys, since x is overwritten while the order is applied.
        final double[] keys = x.clone();
        // Arrays.sort on objects is stable, so equal keys keep their first order. Double.compare
        // puts NaN last and -0.0 before 0.0.
        java.util.Arrays.sort(order, (a, b) -> Double.compare(keys[a], keys[b]));
        for (int i = 0; i < order.length; i++) {
            x[i] = keys[order[i]];
        }
        for (double[] y : ys) {
            // A length mismatch throws after x and any earlier ys are already reordered.
            checkDimensions(x, y);
            // Old values are read from a copy because y is overwritten in place.
            final double[] old = y.clone();
            for (int i = 0; i < order.length; i++) {
                y[i] = old[order[i]];
            }
        }
    }

    /** A copy of the array. */
    public static int[] copyOf(int[] source) {
        return source.clone();
    }

    /** An array of the field's elements, each set to zero. */
    @SuppressWarnings("unchecked")
    public static <T> T[] buildArray(MatrixFactory<T> field, int length) {
        T[] array = (T[]) java.lang.reflect.Array.newInstance(field.getType(), length);
        java.util.Arrays.fill(array, field.zero());
        return array;
    }

    /** A matrix of the field's elements set to zero; a negative column count leaves the rows unset. */
    @SuppressWarnings("unchecked")
    public static <T> T[][] buildArray(MatrixFactory<T> field, int rows, int columns) {
        if (columns < 0) {
            // An array of null rows typed as T[][], built from the class of an empty T[].
            return (T[][]) java.lang.reflect.Array.newInstance(buildArray(field, 0).getClass(), rows);
        }
        T[][] array = (T[][]) java.lang.reflect.Array.newInstance(field.getType(), rows, columns);
        for (T[] row : array) {
            java.util.Arrays.fill(row, field.zero());
        }
        return array;
    }

    /**
     * Computes a1 * b1 + a2 * b2 nearly as if in twice the precision: each product is split in a high and a low
     * part (Dekker) and the rounding errors of the products and of the sum are added back.
     */
    public static double determinant(double a1, double b1, double a2, double b2) {
        // Masking the low 27 bits leaves a high part with few enough significant bits that the
        // product of two high parts is exact.
        final double a1High = Double.longBitsToDouble(Double.doubleToRawLongBits(a1) & ((-1L) << 27));
        final double a1Low = a1 - a1High;
        final double b1High = Double.longBitsToDouble(Double.doubleToRawLongBits(b1) & ((-1L) << 27));
        final double b1Low = b1 - b1High;
        final double prod1High = a1 * b1;
        // The exact rounding error of a1 * b1.
        final double prod1Low = a1Low * b1Low - (((prod1High - a1High * b1High) - a1Low * b1High) - a1High * b1Low);

        final double a2High = Double.longBitsToDouble(Double.doubleToRawLongBits(a2) & ((-1L) << 27));
        final double a2Low = a2 - a2High;
        final double b2High = Double.longBitsToDouble(Double.doubleToRawLongBits(b2) & ((-1L) << 27));
        final double b2Low = b2 - b2High;
        final double prod2High = a2 * b2;
        final double prod2Low = a2Low * b2Low - (((prod2High - a2High * b2High) - a2Low * b2High) - a2High * b2Low);

        final double s12High = prod1High + prod2High;
        final double s12Prime = s12High - prod2High;
        // The rounding error of the sum, recovered without branching on which term is larger.
        final double s12Low = (prod2High - (s12High - s12Prime)) + (prod1High - s12Prime);

        double result = s12High + (prod1Low + prod2Low + s12Low);
        if (Double.isNaN(result)) {
            // infinite or NaN terms: the plain sum gives the right special value
            result = a1 * b1 + a2 * b2;
        }
        return result;
    }
}
