package unnamed;

public interface Evaluator4
{
    public abstract double[] evaluate(UnivariateFunction function, double min, double max, int maxCount, EvaluationOptions customizations)
            throws IllegalArgumentError, LocalizedArgumentException, InvalidDimensionException;

    public abstract double[] evaluate(double point[], EvaluationOptions customizations)
            throws InvalidDimensionException;
}
