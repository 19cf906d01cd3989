package unnamed;

/**
 * Base of the array statistics: keeps the stored data and checks the ranges asked for.
 */
public abstract class AbstractValue implements StatisticFunction {

    private double[] data;

    public void setData(double[] values) {
        // The array is copied in and out, so later changes by the caller do not reach the stored
        // data.
        data = values == null ? null : values.clone();
    }

    public double[] getData() {
        return data == null ? null : data.clone();
    }

    /**
     * Whether the range holds values to work on: false for an empty range, an exception for a missing array or a
     * range outside it.
     */
    protected boolean isValidRange(double[] values, int begin, int length) throws LocalizedArgumentException {
        if (values == null) {
            throw new NullMatrixException(ErrorMessages.NULL_ARGUMENT);
        }
        // For example, with 3 values begin 1 and length 2 pass, but begin 2 and length 2 reach 4
        // and throw.
        if (begin < 0 || length < 0 || begin + length > values.length) {
            throw new ProcessException(ErrorMessages.OUT_OF_RANGE, begin, length, values.length);
        }
        // An empty range inside the array is not an error; it just gives false.
        return length != 0;
    }
}
