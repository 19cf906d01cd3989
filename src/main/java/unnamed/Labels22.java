package unnamed;

/**
 * Operations on arrays of doubles.
 */
public class Labels22 {

    public static String unscramble(String text) {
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
}
