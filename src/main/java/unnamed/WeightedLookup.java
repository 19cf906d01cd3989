package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Estimates the value at a point as a weighted average of the values of
 * stored samples.
 */
@Deprecated
public class WeightedLookup implements Objective {

        private final Map<QueryKey, Double> samples;
        private final List<WeightedSample> estimators;
        private final double bandwidth;
        private final int dimension;

	/**
	 * @param point
	 *            The input vector to compute the function value of.
	 * 
	 * @return The value of a sample that coincides with the point, otherwise
	 *         the weighted average of the values held by the estimators.
	 * 
	 * @throws DimensionMismatchException
	 */
	public double evaluate(final double[] point) throws DimensionMismatchException {

		final QueryKey query = new ArrayInput(point);

		// Reset every estimator before accumulating weights
		for (final WeightedSample estimator : estimators) {
			estimator.reset();
		}

		for (final Map.Entry<QueryKey, Double> entry : samples.entrySet()) {

			// difference between the sample and the query
			final QueryKey difference = entry.getKey().subtract(query);

			// norm of the difference
			final double norm = difference.getNorm();

			if (MathUtil2.abs(norm) < MathUtil2.ulp(1.0)) {
				// The query coincides with this sample
				return entry.getValue();
			}

			for (final WeightedSample weightedSample : estimators) {
				final double weight = MathUtil2.pow(norm, -bandwidth);
				weightedSample.add(similarity(difference, weightedSample.getDirection())
				                * weight, entry);
			}
		}

		double nsum = 0, dsum = 0;

		for (final WeightedSample weightedSample : estimators) {
			// Weight of this estimator
			double nweight = weightedSample.getWeight();

			// Only estimators that hold a sample contribute
			final Map.Entry<QueryKey, Double> item = weightedSample.getEntry();
			if (item != null) {
				// Sum of weight*value
				nsum += nweight * item.getValue();
				// Sum of weights
				dsum += nweight;
			}
		}

		return nsum / dsum;
	}

	/**
	 * @throws DimensionMismatchException
	 *             If the sample and value counts differ, or a sample's length
	 *             differs from the first sample's
	 * @throws EmptyMatrixException
	 *             If there are no samples
	 * @throws NullMatrixException
	 *             If either array or any sample is null
	 */
	public WeightedLookup(final double[][] tMatrix, final double[] features,
	                final int eMatrixHeight, int domainWidth, final VectorGenerator factory)
	                throws DimensionMismatchException,
	                EmptyMatrixException, NullMatrixException {
		if (tMatrix == null || features == null) {
			throw new NullMatrixException();
		} else if (tMatrix.length == 0) {
			throw new EmptyMatrixException();
		} else if (tMatrix.length != features.length) {
			throw new DimensionMismatchException(tMatrix.length,
			                features.length);
		} else if (tMatrix[0] == null) {
			throw new NullMatrixException();
		}

		dimension = tMatrix[0].length;

		bandwidth = eMatrixHeight;

		samples = new HashMap<QueryKey, Double>(features.length);

		for (int i = 0; i < tMatrix.length; i++) {
			if (tMatrix[i] == null) {
				throw new NullMatrixException();
			} else if (tMatrix[i].length != dimension) {
				throw new DimensionMismatchException(tMatrix[i].length,
				                dimension);
			}

			samples.put(new ArrayInput(tMatrix[i]), features[i]);
		}

		estimators = new ArrayList<WeightedSample>(domainWidth);
		for (int i = 0; i < domainWidth; i++) {
			estimators.add(new WeightedSample(factory.generate()));
		}
	}
	
	/**
	 * Computes the cosine similarity between two {@link QueryKey} vectors.
	 */
	private double similarity(QueryKey first, QueryKey second) {
		return first.dotProduct(second) / (first.getNorm() * second.getNorm());
	}
}
