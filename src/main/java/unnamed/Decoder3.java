package unnamed;

/**
 * Decoder working on a range of an array.
 *
 */
public interface Decoder3 {

    int decode(double[] y, int start, int length) throws LocalizedArgumentException;
}
