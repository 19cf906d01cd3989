package unnamed;

import java.io.Serializable;

/**
 * Running mean and sum of squared deviations from the mean, updated one value at a time.
 */
public class MomentAccumulator implements Serializable {
    private static final long serialVersionUID = 3019170542386622271L;

    public long sampleCount;
    public double mean;
    public double sumSquares;
    /** Deviation of the last value from the previous mean, and that divided by the count. */
    protected double dev;
    protected double nDev;

    public MomentAccumulator() {
        sampleCount = 0;
        mean = Double.NaN;
        sumSquares = Double.NaN;
        dev = Double.NaN;
        nDev = Double.NaN;
    }

    public MomentAccumulator(MomentAccumulator original) {
        sampleCount = original.sampleCount;
        mean = original.mean;
        sumSquares = original.sumSquares;
        dev = original.dev;
        nDev = original.nDev;
    }

    public void setValue(double value) {
        if (sampleCount == 0) {
            mean = 0.0;
            sumSquares = 0.0;
        }
        sampleCount++;
        double n0 = sampleCount;
        dev = value - mean;
        nDev = dev / n0;
        mean += nDev;
        sumSquares += (n0 - 1) * dev * nDev;
    }

    public void reset() {
        sampleCount = 0;
        mean = Double.NaN;
        sumSquares = Double.NaN;
        dev = Double.NaN;
        nDev = Double.NaN;
    }

    public long count() {
        return sampleCount;
    }

    public MomentAccumulator copy() {
        return new MomentAccumulator(this);
    }
}
