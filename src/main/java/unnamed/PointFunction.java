package unnamed;

import java.util.List;

/**
 * The values of a curve fit's model at the observed points, for the parameters given: the function that the
 * optimiser of a {@link SampleCollector} fits to the observations.
 */
public class PointFunction implements Backing {

    private final SampleCollector<?> collector;

    private final Differentiable model;

    public PointFunction(SampleCollector<?> collector, Differentiable model) {
        this.collector = collector;
        this.model = model;
    }

    public double[] value(double[] point) {
        // One value per observed point, in the collector's order.
        final List<?> points = SampleCollector.pointsOf(collector);
        final double[] values = new double[points.size()];
        int i = 0;
        for (Object observed : points) {
            // Every observed point must be a DoubleTriple; its second element and the parameters
            // are passed to the model.
            values[i++] = model.evaluate(((DoubleTriple) observed).getSecond(), point);
        }
        return values;
    }
}
