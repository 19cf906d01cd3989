package unnamed;

/**
 * The squared difference of two components: summed, the squared Euclidean distance.
 */
public final class EuclideanDistance implements BinaryFunction {

    public double apply(double x, double y) {
        // Example: x=3, y=1 gives 4; the result is never negative unless it is NaN.
        double d = x - y;
        return d * d;
    }
}
