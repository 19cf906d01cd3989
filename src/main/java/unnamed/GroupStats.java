package unnamed;

/**
 * Running sums of one group of values: count, sum and sum of squares.
 */
public class GroupStats {

    private long count;
    private double sum;
    private double sumOfSquares;

    /**
     * The mean is sum / count and the variance sumOfSquares / count - mean². For example, 1, 2 and
     * 3 give sums 6 and 14, mean 2 and variance 2/3.
     */
    public void add(double value) {
        count++;
        sum += value;
        sumOfSquares += value * value;
    }

    public long getCount() {
        return count;
    }

    public double getSum() {
        return sum;
    }

    public double getSumOfSquares() {
        return sumOfSquares;
    }
}
