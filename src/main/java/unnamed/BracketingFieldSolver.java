package unnamed;

/**
 * Root finder for functions of field elements (such as the decimal {@link Input}): Brent's method with inverse
 * polynomial interpolation of up to the maximal order, keeping the root bracketed at every step, and returning the
 * side of the root the caller allows.
 */
public class BracketingFieldSolver<T extends Coordinate<T>> {

    /** Evaluations one end of the bracket may stay unchanged before the target is moved across the root. */
    private static final int MAXIMAL_AGING = 2;

    /**
     * Scaled by the larger magnitude of the two bracket ends and added to the absolute accuracy to
     * form the x tolerance.
     */
    private final T relativeAccuracy;

    private final T absoluteAccuracy;

    private final T functionValueAccuracy;

    private final int maximalOrder;

    /**
     * Set by each solve call and counted in value, so one instance runs one solve at a time.
     */
    private int maxEvaluations;

    private int evaluations;

    /**
     * @param relativeAccuracy relative accuracy of the root
     * @param absoluteAccuracy absolute accuracy of the root
     * @param functionValueAccuracy function value below which a point counts as a root
     * @param maximalOrder highest order of the interpolating polynomial (at least 2)
     */
    public BracketingFieldSolver(T relativeAccuracy, T absoluteAccuracy, T functionValueAccuracy, int maximalOrder)
            throws InvalidRangeException {
        if (maximalOrder < 2) {
            throw new InvalidRangeException(maximalOrder, 2, true);
        }
        this.relativeAccuracy = relativeAccuracy;
        this.absoluteAccuracy = absoluteAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
        this.maximalOrder = maximalOrder;
    }

    /** The relative accuracy. */
    public T getMin() {
        return relativeAccuracy;
    }

    /** The absolute accuracy. */
    public T getMax() {
        return absoluteAccuracy;
    }

    /** The function value accuracy. */
    public T getStep() {
        return functionValueAccuracy;
    }

    /**
     * The call that would exceed the budget throws before f is called, so at most maxEvaluations
     * calls of f are made.
     */
    private T value(Function2<T> f, T x) throws ConvergenceException {
        if (++evaluations > maxEvaluations) {
            throw new ConvergenceException(maxEvaluations);
        }
        return f.convert(x);
    }

    /**
     * Comparisons look only at the real part of the difference.
     */
    private static <T extends Coordinate<T>> boolean lessThan(T a, T b) {
        return a.subtract(b).getReal() < 0;
    }

    private static <T extends Coordinate<T>> boolean isZero(T a) {
        return a.getReal() == 0;
    }

    /**
     * Used on products of two values: true when they differ in sign or one is zero.
     */
    private static <T extends Coordinate<T>> boolean negativeOrNull(T a) {
        return a.getReal() <= 0;
    }

    /**
     * Sign is taken from the real part; the result stays a field element.
     */
    private static <T extends Coordinate<T>> T abs(T a) {
        return a.getReal() < 0 ? a.negate() : a;
    }

    /**
     * Finds a root of {@code f} in [min, max], starting from {@code startValue}; the function must change sign
     * between min and the start value or between the start value and max.
     */
    @SuppressWarnings("unchecked")
    public T solve(int maxEval, Function2<T> f, T min, T max, T startValue, Mode2 allowedSolution)
            throws NullMatrixException, BracketingException {
        MatrixValidator.checkNotNull(f);
        maxEvaluations = maxEval;
        evaluations = 0;
        final T zero = min.getField().zero();
        // The start must lie strictly inside (min, max); a start equal to an end is rejected.
        if (!lessThan(min, startValue) || !lessThan(startValue, max)) {
            throw new ProcessException(ErrorMessages.ENDPOINTS_NOT_ORDERED, min.getReal(), startValue.getReal(),
                    max.getReal());
        }

        // Room for maximalOrder + 1 points, the most a polynomial of that order is fitted through.
        final T[] x = (T[]) new Coordinate[maximalOrder + 1];
        final T[] y = (T[]) new Coordinate[maximalOrder + 1];
        x[0] = min;
        x[1] = startValue;
        x[2] = max;

        // The start is evaluated first, so an exact root there costs a single evaluation.
        y[1] = value(f, x[1]);
        if (isZero(y[1])) {
            return x[1];
        }
        y[0] = value(f, x[0]);
        if (isZero(y[0])) {
            return x[0];
        }

        int nbPoints;
        int signChangeIndex;
        // A sign change between min and start keeps only those two points, and max is never
        // evaluated.
        if (negativeOrNull(y[0].multiply(y[1]))) {
            nbPoints = 2;
            signChangeIndex = 1;
        } else {
            y[2] = value(f, x[2]);
            if (isZero(y[2])) {
                return x[2];
            }
            if (negativeOrNull(y[1].multiply(y[2]))) {
                nbPoints = 3;
                signChangeIndex = 2;
            } else {
                // Neither half changes sign: min and max both have the sign of the start value.
                throw new BracketingException(x[0].getReal(), x[2].getReal(), y[0].getReal(), y[2].getReal());
            }
        }

        // guessX overwrites its array with divided differences, so it works on this copy and x
        // keeps the points.
        final T[] tmpX = (T[]) new Coordinate[x.length];

        // current tightest bracketing of the root
        T xA = x[signChangeIndex - 1];
        T yA = y[signChangeIndex - 1];
        T absXA = abs(xA);
        T absYA = abs(yA);
        // Evaluations since xA last moved; agingB is the same for xB.
        int agingA = 0;
        T xB = x[signChangeIndex];
        T yB = y[signChangeIndex];
        T absXB = abs(xB);
        T absYB = abs(yB);
        int agingB = 0;

        while (true) {
            final T maxX = lessThan(absXA, absXB) ? absXB : absXA;
            final T maxY = lessThan(absYA, absYB) ? absYB : absYA;
            final T xTol = absoluteAccuracy.add(relativeAccuracy.multiply(maxX));
            // Example: absolute accuracy 0.01, relative 0.001 and larger end magnitude 10 give
            // xTol 0.02, so a bracket 0.015 wide stops here.
            if (negativeOrNull(xB.subtract(xA).subtract(xTol)) || lessThan(maxY, functionValueAccuracy)) {
                switch (allowedSolution) {
                case ANY_SIDE:
                    return lessThan(absYA, absYB) ? xA : xB;
                case LEFT_SIDE:
                    return xA;
                case RIGHT_SIDE:
                    return xB;
                case BELOW_SIDE:
                    // yA and yB have opposite signs here, so this picks the end with the negative
                    // value.
                    return lessThan(yA, zero) ? xA : xB;
                case ABOVE_SIDE:
                    return lessThan(yA, zero) ? xB : xA;
                default:
                    throw new IllegalStateException(String.valueOf(allowedSolution));
                }
            }

            // target of the next evaluation: the root, or past it when one end has not moved for long
            T targetY;
            // Aiming at a sixteenth of the other end's value, negated, gives a target with the
            // stale end's sign, so the next point lands on that side and replaces it.
            if (agingA >= MAXIMAL_AGING) {
                targetY = yB.divide(16).negate();
            } else if (agingB >= MAXIMAL_AGING) {
                targetY = yA.divide(16).negate();
            } else {
                targetY = zero;
            }

            // guess the root by inverse interpolation, dropping far points while the guess leaves the bracket
            T nextX;
            // On each failure the point farther from the sign change, on the side holding more
            // points, is dropped, until the guess falls strictly inside (xA, xB) or only two
            // points remain.
            int start = 0;
            int end = nbPoints;
            do {
                // Only the range in use is copied, since guessX writes over it.
                System.arraycopy(x, start, tmpX, start, end - start);
                nextX = guessX(zero, targetY, tmpX, y, start, end);
                if (nextX == null || !(lessThan(xA, nextX) && lessThan(nextX, xB))) {
                    if (signChangeIndex - start >= end - signChangeIndex) {
                        ++start;
                    } else {
                        --end;
                    }
                    nextX = null;
                }
            } while (nextX == null && (end - start > 1));

            // No interpolation landed inside the bracket: the midpoint is used.
            if (nextX == null) {
                // fall back to bisection
                nextX = xA.add(xB.subtract(xA).divide(2));
                start = signChangeIndex - 1;
                end = signChangeIndex;
            }

            // May throw ConvergenceException once the evaluation budget is used up.
            final T nextY = value(f, nextX);
            if (isZero(nextY)) {
                return nextX;
            }

            // The guess needed a narrowed range: the points outside it are discarded and the rest
            // shifted down to index 0.
            if ((nbPoints > 2) && (end - start != nbPoints)) {
                // the points left out to keep the bracket are too far from the root: drop them
                nbPoints = end - start;
                System.arraycopy(x, start, x, 0, nbPoints);
                System.arraycopy(y, start, y, 0, nbPoints);
                signChangeIndex -= start;
            } else if (nbPoints == x.length) {
                // drop one point, keeping the bracket as centered as possible
                nbPoints--;
                // Example: with 4 slots, a sign change at index 2 or more drops x[0]; otherwise
                // the last point falls off as nbPoints shrinks.
                if (signChangeIndex >= (x.length + 1) / 2) {
                    System.arraycopy(x, 1, x, 0, nbPoints);
                    System.arraycopy(y, 1, y, 0, nbPoints);
                    --signChangeIndex;
                }
            }

            // insert the new point
            System.arraycopy(x, signChangeIndex, x, signChangeIndex + 1, nbPoints - signChangeIndex);
            // Inserted between xA and xB, so x stays in ascending order.
            x[signChangeIndex] = nextX;
            System.arraycopy(y, signChangeIndex, y, signChangeIndex + 1, nbPoints - signChangeIndex);
            y[signChangeIndex] = nextY;
            ++nbPoints;

            // update the bracket
            if (negativeOrNull(nextY.multiply(yA))) {
                // nextY is nonzero and opposite to yA, so nextX becomes the right end.
                xB = nextX;
                yB = nextY;
                absYB = abs(yB);
                ++agingA;
                agingB = 0;
            } else {
                // Same sign as yA: nextX replaces the left end, and the sign change moves one
                // index right.
                xA = nextX;
                yA = nextY;
                absYA = abs(yA);
                agingA = 0;
                ++agingB;
                signChangeIndex++;
            }
        }
    }

    /**
     * Inverse polynomial interpolation: the x where the polynomial through the points (y[i], x[i]) takes the target
     * value; null when it can't be computed. The x array is overwritten with the divided differences.
     */
    private T guessX(final T zero, final T targetY, final T[] x, final T[] y, final int start, final int end) {
        // Newton divided differences in place; j runs downward so x[j - 1] still holds the
        // previous order when x[j] is updated.
        for (int i = start; i < end - 1; ++i) {
            final int delta = i + 1 - start;
            for (int j = end - 1; j > i; --j) {
                x[j] = x[j].subtract(x[j - 1]).divide(y[j].subtract(y[j - delta]));
            }
        }
        T x0 = zero;
        // Horner evaluation of the Newton form at targetY.
        for (int j = end - 1; j >= start; --j) {
            x0 = x[j].add(x0.multiply(targetY.subtract(y[j])));
        }
        // A NaN real part means no guess; the caller then narrows the points or bisects.
        return Double.isNaN(x0.getReal()) ? null : x0;
    }
}
