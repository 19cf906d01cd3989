package unnamed;

/**
 * The random generator the genetic operators share.
 */
public final class SharedRandom {

    /**
     * Created once, when the class loads; nothing here replaces it.
     */
    private static RandomGenerator generator = new DefaultRandom();

    private SharedRandom() {
    }

    /**
     * Every caller gets the same instance and so shares its state.
     */
    public static synchronized RandomGenerator getGenerator() {
        return generator;
    }
}
