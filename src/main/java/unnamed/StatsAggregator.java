/*
 * Keeps a running count, mean and sums of squared and cubed deviations, updated one value at a
 * time without storing the values. All three sums stay NaN until the first addValue.
 */
package unnamed;

import java.io.Serializable;

/**
 * Running mean and sums of the squared and cubed deviations from it, updated one value at a time.
 */
public class StatsAggregator implements Serializable {
    private static final long serialVersionUID = -7818711964045118679L;

    public long count;
    public double mean = Double.NaN;
    public double sumSq = Double.NaN;
    public double sumCube = Double.NaN;

    public StatsAggregator() {
    }

    public StatsAggregator(StatsAggregator original) {
        count = original.count;
        mean = original.mean;
        sumSq = original.sumSq;
        sumCube = original.sumCube;
    }

    public void addValue(double value) {
        // Starts the sums at zero on the first value after construction or clear.
        if (count < 1) {
            mean = 0.0;
            sumSq = 0.0;
            sumCube = 0.0;
        }
        // The old sum of squares is kept because the cube update needs it. Example: adding 4 then
        // 6 gives mean 4 then 5, sumSq 0 then 2, and sumCube 0 both times.
        double prevM2 = sumSq;
        count++;
        double n0 = count;
        double dev = value - mean;
        double nDev = dev / n0;
        mean += nDev;
        sumSq += (n0 - 1) * dev * nDev;
        sumCube = sumCube - 3.0 * nDev * prevM2 + (n0 - 1) * (n0 - 2) * nDev * nDev * dev;
    }

    public long getN() {
        return count;
    }

    public void clear() {
        count = 0;
        mean = Double.NaN;
        sumSq = Double.NaN;
        sumCube = Double.NaN;
    }

    public StatsAggregator copy() {
        return new StatsAggregator(this);
    }
}
