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
        final double[] keys = x.clone();
        java.util.Arrays.sort(order, (a, b) -> Double.compare(keys[a], keys[b]));
        for (int i = 0; i < order.length; i++) {
            x[i] = keys[order[i]];
        }
        for (double[] y : ys) {
            checkDimensions(x, y);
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
}
