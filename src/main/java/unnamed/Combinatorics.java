/*
 * Computes binomial coefficients, factorials, Stirling numbers of the second kind and their
 * logarithms, and hands out combination iterators. Exact long results come from a 21-entry
 * factorial table built when the class loads and from a Stirling triangle for n below 26, which is
 * built on first use and shared through an atomic reference. Larger arguments use multiplicative
 * loops, CheckedMath helpers, or sums of logarithms. The binomial methods first validate their
 * arguments with checkRange and then use C(n,k)=C(n,n-k) to shrink k before any loop runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class Combinatorics
{
    private Combinatorics() {
    }
    
    /**
     * Picks a method by the size of n: trivial cases return directly, n up to 61 uses plain long
     * arithmetic, n up to 66 divides before it multiplies, and larger n sends each multiplication
     * through CheckedMath.multiplyChecked.
     */
    public static long binomial(final int n, final int k) throws NegativeArgumentException, BoundedRange, CheckedException {
        checkRange(n, k);
        if (n == k || k == 0) {
            return 1L;
        }
        if (k == 1 || k == n - 1) {
            return n;
        }
        // Symmetry keeps the loop count at most n/2, e.g. binomial(10,7) becomes binomial(10,3).
        if (k > n / 2) {
            return binomial(n, n - k);
        }
        if (n <= 61) {
            // After step j the result equals C(n-k+j, j), so result*i is always divisible by j.
            // For n=5 and k=2, i starts at 4: j=1 gives 4*4/1=4 and j=2 gives 4*5/2=10.
            long result = 1L;
            int i = n - k + 1;
            for (int j = 1; j <= k; ++j) {
                result = result * i / j;
                ++i;
            }
            return result;
        }
        if (n <= 66) {
            long result = 1L;
            int i = n - k + 1;
            for (int j = 1; j <= k; ++j) {
                final long d = CheckedMath.divideIntExact(i, j);
                // Dividing the running result before multiplying keeps the intermediate value
                // smaller than the result*i product in the loop above.
                result = result / (j / d) * (i / d);
                ++i;
            }
            return result;
        }
        long result = 1L;
        int i = n - k + 1;
        for (int j = 1; j <= k; ++j) {
            final long d = CheckedMath.divideIntExact(i, j);
            result = CheckedMath.multiplyChecked(result / (j / d), i / d);
            ++i;
        }
        return result;
    }
    
    /**
     * Returns the table value when n is below 21. Otherwise it computes exp(logFactorial(n)) and
     * rounds it to the nearest whole number with floor(x+0.5).
     */
    public static double factorialDouble(final int n) throws NegativeArgumentException {
        if (n < 0) {
            throw new NegativeArgumentException(ErrorMessages.NEGATIVE_FACTORIAL_ARGUMENT, n);
        }
        if (n < 21) {
            return Combinatorics.FACTORIALS[n];
        }
        final double logFactorial = logFactorial(n);
        return MathUtil.floor(MathUtil.exp(logFactorial) + 0.5);
    }
    
    /**
     * The ordering test runs first, so a negative n with a larger k reports BoundedRange. For
     * example, checkRange(-3, 2) throws BoundedRange and never reaches the negative-n check.
     */
    public static void checkRange(final int n, final int k) throws BoundedRange, NegativeArgumentException {
        if (n < k) {
            throw new BoundedRange(ErrorMessages.BINOMIAL_ARGUMENTS_ORDER, k, n, true);
        }
        if (n < 0) {
            throw new NegativeArgumentException(ErrorMessages.NEGATIVE_BINOMIAL_ARGUMENT, n);
        }
    }
    
    public static long factorial(final int n) throws NegativeArgumentException, CheckedException {
        if (n < 0) {
            throw new NegativeArgumentException(ErrorMessages.NEGATIVE_FACTORIAL_ARGUMENT, n);
        }
        // 20! is the largest factorial that fits in a long, which makes index 20 the last entry of
        // FACTORIALS.
        if (n > 20) {
            throw new CheckedException();
        }
        return Combinatorics.FACTORIALS[n];
    }
    
    /**
     * Below n=67 this returns the exact long binomial converted to double. Above that it
     * multiplies the ratios (n-k+i)/i in floating point and rounds the product to the nearest
     * integer.
     */
    public static double binomialDouble(final int n, final int k) throws NegativeArgumentException, BoundedRange, CheckedException {
        checkRange(n, k);
        if (n == k || k == 0) {
            return 1.0;
        }
        if (k == 1 || k == n - 1) {
            return n;
        }
        if (k > n / 2) {
            return binomialDouble(n, n - k);
        }
        if (n < 67) {
            return (double)binomial(n, k);
        }
        double result = 1.0;
        for (int i = 1; i <= k; ++i) {
            result *= (double) (n - k + i) / i;
        }
        return MathUtil.floor(result + 0.5);
    }
    
    /**
     * For n below 26 the value comes straight from the cached triangle. For larger n it uses
     * closed forms for k of 0, 1, 2, n-1 and n, and otherwise the alternating sum over C(k,m)*m^n
     * divided by k!.
     */
    public static long stirling2(final int n, final int k) throws NegativeArgumentException, BoundedRange, CheckedException {
        if (k < 0) {
            throw new NegativeArgumentException(k);
        }
        if (k > n) {
            throw new BoundedRange(k, n, true);
        }
        long[][] s2 = Combinatorics.pascalCache.get();
        // Each row i has i+1 entries and is filled from the recurrence
        // S(i,j)=j*S(i-1,j)+S(i-1,j-1), with S(i,0)=0 and S(i,1)=S(i,i)=1. For example,
        // S(3,2)=2*S(2,2)+S(2,1)=3.
        if (s2 == null) {
            s2 = new long[26][];
            s2[0] = new long[] { 1L };
            for (int i = 1; i < s2.length; ++i) {
                s2[i] = new long[i + 1];
                s2[i][0] = 0L;
                s2[i][1] = 1L;
                s2[i][i] = 1L;
                for (int j = 2; j < i; ++j) {
                    s2[i][j] = j * s2[i - 1][j] + s2[i - 1][j - 1];
                }
            }
            // If another thread has already stored a table, compareAndSet leaves that table in
            // place, and this call goes on with its own local table, which has identical contents.
            Combinatorics.pascalCache.compareAndSet(null, s2);
        }
        if (n < s2.length) {
            return s2[n][k];
        }
        if (k == 0) {
            return 0L;
        }
        if (k == 1 || k == n) {
            return 1L;
        }
        if (k == 2) {
            // S(n,2)=2^(n-1)-1. For n=30 this is 536870911.
            return (1L << n - 1) - 1L;
        }
        if (k == n - 1) {
            return binomial(n, 2);
        }
        long sum = 0L;
        // The sign starts as +1 for even k and -1 for odd k and is flipped before each term, so
        // term m carries (-1)^(k-m).
        long sign = ((k & 0x1) == 0x0) ? 1L : -1L;
        for (int m = 1; m <= k; ++m) {
            sign = -sign;
            sum += sign * binomial(k, m) * CheckedMath.powChecked(m, n);
            // A negative partial sum is taken as overflow and reported as an argument outside 0 to
            // 25.
            if (sum < 0L) {
                throw new CheckedException(ErrorMessages.ARGUMENT_OUT_OF_RANGE, n, 0, s2.length - 1);
            }
        }
        // factorial(k) throws CheckedException when k exceeds 20.
        return sum / factorial(k);
    }
    
    /**
     * Uses exact long binomials below n=67 and binomialDouble below 1030. Beyond that it applies
     * symmetry and computes the sum of log i over the top k factors minus the sum of log i for i
     * from 2 to k.
     */
    public static double logBinomial(final int n, final int k) throws NegativeArgumentException, BoundedRange, CheckedException {
        checkRange(n, k);
        if (n == k || k == 0) {
            return 0.0;
        }
        if (k == 1 || k == n - 1) {
            return MathUtil.log(n);
        }
        if (n < 67) {
            return MathUtil.log(binomial(n, k));
        }
        if (n < 1030) {
            return MathUtil.log(binomialDouble(n, k));
        }
        if (k > n / 2) {
            return logBinomial(n, n - k);
        }
        double logSum = 0.0;
        for (int i = n - k + 1; i <= n; ++i) {
            logSum += MathUtil.log((double)i);
        }
        for (int i = 2; i <= k; ++i) {
            logSum -= MathUtil.log((double)i);
        }
        return logSum;
    }
    
    /**
     * Up to 20 it takes the log of the exact table value. Above that it adds log i for each i from
     * 2 to n, which makes the cost linear in n.
     */
    public static double logFactorial(final int n) throws NegativeArgumentException {
        if (n < 0) {
            throw new NegativeArgumentException(ErrorMessages.NEGATIVE_FACTORIAL_ARGUMENT, n);
        }
        if (n < 21) {
            return MathUtil.log((double)Combinatorics.FACTORIALS[n]);
        }
        double logSum = 0.0;
        for (int i = 2; i <= n; ++i) {
            logSum += MathUtil.log((double)i);
        }
        return logSum;
    }
    
    public static Iterator<int[]> combinations(final int n, final int k) {
        return new CombinationIterator(n, k).iterator();
    }
    
    /**
     * Holds n! for n from 0 to 20, filled in order because each entry is the previous one times
     * its index.
     */
    public static final long[] FACTORIALS;
    /**
     * Holds the Stirling triangle built by stirling2. It stays null until the first call that
     * needs it.
     */
    public static final AtomicReference<long[][]> pascalCache;
    
    static {
        FACTORIALS = new long[21];
        FACTORIALS[0] = 1L;
        for (int i = 1; i < FACTORIALS.length; ++i) {
            FACTORIALS[i] = FACTORIALS[i - 1] * i;
        }
        pascalCache = new AtomicReference<long[][]>(null);
    }
}
