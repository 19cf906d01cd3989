package unnamed;

import java.util.Arrays;

/**
 * Statistical helpers for arrays of values
 */
public final class Statistics  {

	private Statistics() {
	}

	/**
	 * Gets the nth largest numerical value from the input data.
	 * @param data the input data for sorting
	 * @param offset offset from the maximum value
	 * @return the nth largest value.
	 */
	public static double nthLargest( double[] data, int offset ) {
		double result = Double.NaN;
		int nslot = offset - 1;
		if (data == null || data.length <= nslot || nslot < 0) {
			return result;
		}
		Arrays.sort( data );
		result = data[ data.length - nslot - 1 ];
		return result;
	}

	/**
	 * Calc the sum of squared deviations from the mean
	 * @param data values to calc
	 * @return the sum of squared deviations, 0 for a single value
	 */
	public static double variance( double[] data ) {
		double result = Double.NaN;
		if (data == null || data.length < 1) {
			return result;
		}
		double avg = 0.0;
		double dv = 0.0;
		int n = data.length;
		for (int i = 0; i < n; i++) {
			dv += data[i];
		}
		avg = dv / n;
		dv = 0.0;
		for (int i = 0; i < n; i++) {
			dv += (data[i] - avg) *
				(data[i] - avg);
		}
		result = (n == 1 ? 0 : dv);
		return result;
	}

	/**
	 * Mean deviation or absolute deviation
	 * @param data values to calc
	 */
	public static double meanAbsDeviation( double[] data ) {
		double x = 0.0d;
		double avg = 0.0;
		double dv = 0.0;
		int n = data.length;
		for (int i = 0; i < n; i++) {
			dv += data[i];
		}
		avg = dv / data.length;
		dv = 0.0;
		for (int i = 0, n2 = data.length; i < n2; i++) {
			dv += Math.abs( data[i] - avg );
		}
		x = dv / data.length;
		return x;
	}

	/**
	 * Gets the nth smallest numerical value from the input data.
	 * @param data the input data for sorting
	 * @param offset offset from the minimum value
	 * @return the nth smallest value.
	 */
	public static double nthSmallest( double[] data, int offset ) {
		double result = Double.NaN;
		int nslot = offset - 1;
		if (data == null || data.length <= nslot || nslot < 0) {
			return result;
		}
		Arrays.sort( data );
		result = data[nslot];
		return result;
	}

	/**
	 * Calc the median of a set of values
	 * @param data set of values to analyze
	 * @return the median of the set of values.
	 */
	public static double median( double[] data ) {
		double result = Double.NaN;
		if (data == null || data.length < 1) {
			return result;
		}
		int n = data.length;
		Arrays.sort( data );
		result = (n % 2 == 0) ? (data[n / 2] + data[(n / 2) - 1]) / 2.0 :
			data[(n / 2)];
		return result;
	}

	/**
	 * Std dev. num values
	 * @param data collection to calculate std dev. of
	 * @return the standard deviation
	 */
	public static double standardDeviation( double[] data ) {
		double result = Double.NaN;
		if (data == null || data.length <= 1) {
			return result;
		}
		result = Math.sqrt( variance( data ) / (data.length - 1) );
		return result;
	}
	

}
