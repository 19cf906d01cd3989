package unnamed;

/**
 * A source of random numbers for the distributions.
 */
public interface RandomSource {

    /**
     * Gives the next double drawn from the source.
     */
    double nextDouble();

    double nextGaussian();
}
