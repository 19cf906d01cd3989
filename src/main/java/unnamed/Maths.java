package unnamed;

/**
 * Math helpers of the formula functions.
 */
public final class Maths {

    private Maths() {
    }

    public static double pow(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /**
     * The number of ways to choose k items of n (the binomial coefficient); NaN when k is greater
     * than n or either is negative.
     */
    public static double combine(int n, int k) {
        // Negative arguments and k above n give NaN rather than zero.
        if (n < 0 || k < 0 || k > n) {
            return Double.NaN;
        }
        // The symmetric choice halves the work: C(10,8) runs as C(10,2).
        int m = Math.min(k, n - k);
        double result = 1;
        for (int i = 1; i <= m; i++) {
            // After step i the result is C(n-m+i, i), so each division is exact while doubles hold
            // integers exactly.
            result = result * (n - m + i) / i;
        }
        // Rounds away accumulated error, e.g. 44.9999999 becomes 45.
        return Math.floor(result + 0.5);
    }
}
