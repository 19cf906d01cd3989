/*
 * Produces double arrays under a TransformType, either from a univariate function over a min to
 * max range with a count, or from a given point array.
 */
package unnamed;

public interface Evaluator4
{
    public abstract double[] evaluate(UnivariateFunction function, double min, double max, int maxCount, TransformType customizations)
            throws IllegalArgumentError, LocalizedArgumentException, InvalidDimensionException;

    public abstract double[] evaluate(double point[], TransformType customizations)
            throws InvalidDimensionException;
}
