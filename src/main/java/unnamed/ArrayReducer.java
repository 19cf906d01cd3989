package unnamed;

/**
 * A function that reduces a run of an array (its start and its length) to one value, such as a sum or a mean.
 */
public interface ArrayReducer {

    /**
     * Reads only data[begin] through data[begin + length - 1].
     */
    double reduce(double[] data, int begin, int length);
}
