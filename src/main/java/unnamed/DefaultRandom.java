package unnamed;

/**
 * The generator a distribution uses when none is given: a {@link SeededRandom} seeded from the clock.
 */
public class DefaultRandom extends SeededRandom implements RandomGenerator {

    private static final long serialVersionUID = 20120109L;
}
