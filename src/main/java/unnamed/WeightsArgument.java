package unnamed;

/**
 * The target values the model is fitted to, handed to a least-squares optimizer.
 */
public class WeightsArgument implements Vectorial {

    private final double[] values;

    public WeightsArgument(double[] values) {
        // Copied in and out, so callers never share the array.
        this.values = values.clone();
    }

    public double[] getWeights() {
        return values.clone();
    }
}
