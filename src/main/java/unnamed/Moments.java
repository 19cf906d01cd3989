package unnamed;

/**
 * Running sums of the second, third and fourth powers of the deviations from the mean.
 */
public class Moments extends MomentAccumulator {
    private static final long serialVersionUID = 4763990447117157611L;

    private double sumCubes;
    private double sumFourth;

    public Moments() {
        sumCubes = Double.NaN;
        sumFourth = Double.NaN;
    }

    public Moments(Moments original) {
        super(original);
        sumCubes = original.sumCubes;
        sumFourth = original.sumFourth;
    }

    @Override
    public void setValue(double value) {
        if (sampleCount < 1) {
            sumFourth = 0.0;
            sumCubes = 0.0;
            sumSquares = 0.0;
            mean = 0.0;
        }
        double prevM3 = sumCubes;
        double prevM2 = sumSquares;
        super.setValue(value);
        double n0 = sampleCount;
        double nDevSq = nDev * nDev;
        sumCubes = sumCubes - 3.0 * nDev * prevM2 + (n0 - 1) * (n0 - 2) * nDevSq * dev;
        sumFourth = sumFourth - 4.0 * nDev * prevM3 + 6.0 * nDevSq * prevM2
                + ((n0 * n0) - 3 * (n0 - 1)) * (nDevSq * nDevSq * (n0 - 1) * n0);
    }

    public double sumFourthPowers() {
        return sumFourth;
    }

    @Override
    public void reset() {
        super.reset();
        sumCubes = Double.NaN;
        sumFourth = Double.NaN;
    }

    @Override
    public Moments copy() {
        return new Moments(this);
    }
}
