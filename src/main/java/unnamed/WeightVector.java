/*
 * Draws random unit directions: next fills a new array with independent standard Gaussian values
 * and divides each by their Euclidean norm, and because that distribution is rotation-invariant
 * the results spread evenly over the sphere.
 */
package unnamed;

import java.util.Random;

/**
 * Draws vectors uniformly distributed on the unit sphere of the given dimension.
 */
public class WeightVector implements SampleSource {

    private final int dimension;

    /**
     * Unseeded, so each run gives a different sequence of directions.
     */
    private final Random random = new Random();

    public WeightVector(int dimension) {
        this.dimension = dimension;
    }

    public double[] next() {
        final double[] v = new double[dimension];
        double normSqr = 0;
        for (int i = 0; i < dimension; i++) {
            v[i] = random.nextGaussian();
            normSqr += v[i] * v[i];
        }
        final double norm = Math.sqrt(normSqr);
        for (int i = 0; i < dimension; i++) {
            v[i] /= norm;
        }
        return v;
    }
}
