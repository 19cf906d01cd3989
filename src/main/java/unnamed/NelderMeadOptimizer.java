/*
 * Runs one simplex search step per doStep call: it reflects every vertex through the current best
 * vertex, then either expands or contracts, sorting the vertices with the objective and
 * comparator. The constructors differ only in how the starting simplex is described, by dimension
 * and side length or by explicit points. They default expansion to 2.0, contraction to 0.5 and
 * side length to 1.
 */
package unnamed;

import java.util.Comparator;

public class NelderMeadOptimizer extends SimplexBase {

    
    private static final double DEFAULT_EXPANSION = 2.0;

    
    private static final double DEFAULT_CONTRACTION = 0.5;

    
    private final double expansion;

    
    private final double contraction;

    
    public NelderMeadOptimizer(final int n) {
        this(n, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    
    public NelderMeadOptimizer(final int n, final double sideLength) {
        this(n, sideLength, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    
    public NelderMeadOptimizer(final int n, final double expansion, final double contraction) {
        this(n, 1d, expansion, contraction);
    }

    
    public NelderMeadOptimizer(final int n,
                               final double sideLength,
                               final double expansion,
                               final double contraction) {
        super(n, sideLength);
        this.expansion = expansion;
        this.contraction = contraction;
    }

    
    public NelderMeadOptimizer(final double[] startConfiguration) {
        this(startConfiguration, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    
    public NelderMeadOptimizer(final double[][] startConfiguration) {
        this(startConfiguration, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    
    public NelderMeadOptimizer(final double[] startConfiguration,
                               final double expansion,
                               final double contraction) {
        super(startConfiguration);
        this.expansion = expansion;
        this.contraction = contraction;
    }

    
    public NelderMeadOptimizer(final double[][] startConfiguration,
                               final double expansion,
                               final double contraction) {
        super(startConfiguration);
        this.expansion = expansion;
        this.contraction = contraction;
    }

    
    /**
     * Keeps vertex 0 and replaces every other vertex i with best + coefficient * (best - vertex
     * i), with NaN as its value until sorted. For best 0 and vertex 2, coefficients 1, 2 and 0.5
     * give -2, -4 and -1. Returns the vertex at index 0 after sorting.
     */
    private SimplexPoint reflectSimplex(Objective f,
                                        SimplexPoint[] currentState,
                                        double coefficient,
                                        Comparator<SimplexPoint> comparator) {

        final double[] best = currentState[0].getCoordinates();
        setPoint(0, currentState[0]);

        final int dimension = getDimension();
        for (int i = 1; i < getSize(); i++) {
            final double[] current = currentState[i].getCoordinates();
            final double[] reflected = new double[dimension];

            for (int j = 0; j < dimension; j++) {
                reflected[j] = best[j] + coefficient * (best[j] - current[j]);
            }

            setPoint(i, new SimplexPoint(reflected, Double.NaN, false));
        }
        sort(f, comparator);
        return getPoint(0);
    }

    
    @Override
    public void doStep(Objective f, Comparator<SimplexPoint> comparator) {
        final SimplexPoint[] state = getPoints();
        final SimplexPoint best = state[0];
        // The expansion and contraction below are both computed from state, the vertices fetched
        // before this reflection.
        final SimplexPoint r = reflectSimplex(f, state, 1, comparator);

        if (comparator.compare(r, best) < 0) {

            final SimplexPoint[] refl = getPoints();
            final SimplexPoint e = reflectSimplex(f, state, expansion, comparator);

            // Restores the reflected simplex saved in refl when its best is not worse than the
            // expanded best, so ties favour reflection. Otherwise the expanded vertices stay.
            if (comparator.compare(r, e) <= 0) {
                setPoints(refl);
            }
        } else {
            reflectSimplex(f, state, contraction, comparator);
        }
    }
}
