/*
 * Contract for a model over coordinates of type T. It gives access to the model's center, size,
 * parameters, parts and coefficients, and computes new coefficients from a model function and a
 * set of centers. Callers can set value ranges per parameter, with or without their own solver,
 * and can reset the model or clear its cache.
 */
package unnamed;

import java.util.Collection;

public interface CoordinateModel<T extends Coordinate<T>> {
	T getCenter();

	int getSize();

	Collection<Parameter<T>> getEntries();

	Collection<Part<T>> getParts();

	Coefficients<T> getCoefficients();

	Coefficients<T> computeCoefficients(ModelFunction<T> model, Labels2<T> centers, T ac)
			throws InvalidRangeException, ComputationException, ConvergenceException;

	void setIndex(int index);

	void addPart(Part<T> part);

	/**
	 * The second overload also takes the solver to use for this parameter's range.
	 */
	public abstract void setRange(Parameter<T> parameter, double lowerBound,
			double upperBound, int lowCoefficientValue);

	public abstract void setRange(Parameter<T> parameter, double lowerBound,
			double upperBound, int lowCoefficientValue, BracketingFieldSolver<T> evaluator);

	void reset();

	String getDescription();

	int getDimension();

	void clearCache();
}
