package unnamed;

/**
 * A random number generator the distributions draw their samples from.
 */
public interface RandomGenerator extends RandomSource {

    /**
     * Gives an int drawn with n as its bound.
     */
    int nextInt(int n);
}
