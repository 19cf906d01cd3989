package unnamed;

/**
 * The model of a curve fit with its Jacobian ({@link MultiEvaluator}), for the older optimisers of a
 * {@link SampleCollector}.
 */
@Deprecated
public class ComponentModel implements Provider {

    public final SampleCollector<?> pointData;

    private final Differentiable instance;

    public ComponentModel(SampleCollector<?> pointData, Differentiable instance) {
        this.pointData = pointData;
        this.instance = instance;
    }

    public static Differentiable getInstance(ComponentModel model) {
        return model.instance;
    }

    public double[] value(double[] point) {
        // A new PointFunction over the same data and instance is built on each call.
        return new PointFunction(pointData, instance).value(point);
    }

    public Evaluator2 open() {
        // Each call gives a new MultiEvaluator over this model.
        return new MultiEvaluator(this);
    }
}
