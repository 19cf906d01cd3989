/*
 * Holds values in a DoubleRingBuffer, capped at windowSize entries unless the window is
 * INFINITE_WINDOW, and derives statistics from them on demand. The mean, variance and quadratic
 * mean each take a fresh array from getValues and walk it, so nothing is cached and every call
 * costs a full pass; apply instead hands the buffer itself to a Statistic. setWindowSize trims the
 * buffer when the window shrinks below the count held.
 */
package unnamed;

import java.io.Serializable;

/**
 * Keeps a set of values, all of them or the last ones within a window, and gives their descriptive statistics.
 */
public class Statistics2 implements Serializable {

    /** The window size that keeps all the values. */
    public static final int INFINITE_WINDOW = -1;

    private static final long serialVersionUID = 4133067267405273064L;

    protected int windowSize = INFINITE_WINDOW;

    private DoubleRingBuffer values = new DoubleRingBuffer();

    public Statistics2() {
    }

    public Statistics2(final int window) throws LocalizedArgumentException {
        setWindowSize(window);
    }

    /** Adds the value; when the window is full, the oldest value drops out. */
    public void addValue(final double v) {
        // With a finite window, a full buffer goes through valueAt while a shorter one grows by
        // fill; an unbounded window always grows.
        if (windowSize != INFINITE_WINDOW) {
            if (getCount() == windowSize) {
                values.valueAt(v);
            } else if (getCount() < windowSize) {
                values.fill(v);
            }
        } else {
            values.fill(v);
        }
    }

    public void clear() {
        values.clear();
    }

    public long getCount() {
        return values.getDimension();
    }

    public double getElement(final int index) {
        return values.getEntry(index);
    }

    /** A copy of the values, oldest first. */
    public double[] getValues() {
        return values.getData();
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setWindowSize(final int windowSize) throws LocalizedArgumentException {
        // Zero and negative sizes other than INFINITE_WINDOW are refused before any state changes.
        if (windowSize < 1 && windowSize != INFINITE_WINDOW) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_POSITIVE_WINDOW_SIZE, windowSize);
        }
        this.windowSize = windowSize;
        // Shrinking the window below the count held trims the surplus at once: with 10 values held
        // and a new window of 4, advance(6) is called.
        if (windowSize != INFINITE_WINDOW && windowSize < values.getDimension()) {
            values.advance(values.getDimension() - windowSize);
        }
    }

    /** The statistic applied to the values held. */
    public double apply(final Statistic statistic) {
        return values.applyReducer(statistic);
    }

    public double getMean() {
        final double[] data = getValues();
        if (data.length == 0) {
            return Double.NaN;
        }
        double sum = 0;
        for (final double x : data) {
            sum += x;
        }
        return sum / data.length;
    }

    /** The bias-corrected sample variance. */
    public double getVariance() {
        final double[] data = getValues();
        if (data.length == 0) {
            return Double.NaN;
        }
        if (data.length == 1) {
            return 0.0;
        }
        // Second pass about the mean: the deviations would sum to zero with an exact mean, so
        // subtracting their square over n removes rounding error. Example: {1, 2, 3} has mean 2,
        // squares 2 and deviations 0, giving 2 / 2 = 1.
        final double mean = getMean();
        double squares = 0;
        double deviations = 0;
        for (final double x : data) {
            final double dev = x - mean;
            squares += dev * dev;
            deviations += dev;
        }
        return (squares - deviations * deviations / data.length) / (data.length - 1);
    }

    public double getStandardDeviation() {
        double stdDev = Double.NaN;
        // Zero values give NaN and one value gives 0 without computing the variance; otherwise the
        // result is the root of the corrected variance.
        if (getCount() > 0) {
            if (getCount() > 1) {
                stdDev = MathUtil.sqrt(getVariance());
            } else {
                stdDev = 0.0;
            }
        }
        return stdDev;
    }

    /** The root of the mean of the squares. */
    public double getQuadraticMean() {
        final double[] data = getValues();
        if (data.length == 0) {
            return Double.NaN;
        }
        double sumsq = 0;
        for (final double x : data) {
            sumsq += x * x;
        }
        return MathUtil.sqrt(sumsq / data.length);
    }

    public Statistics2 copyStatistics() {
        final Statistics2 result = new Statistics2();
        copy(this, result);
        return result;
    }

    /** Copies the values and window of the source into the destination. */
    public static void copy(final Statistics2 source, final Statistics2 dest) throws NullMatrixException {
        // Both arguments pass through checkNotNull before any field of dest is assigned.
        MatrixValidator.checkNotNull(source);
        MatrixValidator.checkNotNull(dest);
        dest.values = source.values.copy();
        dest.windowSize = source.windowSize;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[n=" + getCount() + ", mean=" + getMean()
               + ", standardDeviation=" + getStandardDeviation() + "]";
    }
}
