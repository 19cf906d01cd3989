package unnamed;

import java.util.Random;

/**
 * A {@link RandomSource} that draws from a {@link Random}.
 */
public class RandomSourceAdapter implements RandomSource {
    private final Random random;

    public RandomSourceAdapter(Random random) {
        // The given Random is held, so draws here advance the caller's generator as well.
        this.random = random;
    }

    public double nextDouble() {
        // Uniform in [0, 1), as java.util.Random gives it.
        return random.nextDouble();
    }

    public double nextGaussian() {
        // Standard normal: mean 0, standard deviation 1.
        return random.nextGaussian();
    }
}
