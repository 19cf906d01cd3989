package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A simplex of n + 1 points in n dimensions, built from the side lengths or the vertices of a
 * reference simplex, and moved by {@link #doStep}.
 */
public abstract class SimplexBase {

    /** The vertices, best first once sorted. */
    private SimplexPoint[] simplex;
    /** Start configuration: the vertices relative to the first one. */
    private final double[][] startConfiguration;
    private final int dimension;

    protected SimplexBase(int n, double sideLength) {
        // Gives every step the same length; n becomes the dimension.
        this(filled(n, sideLength));
    }

    /** Vertex i differs from the start point by steps[0..i] in coordinates 0..i. */
    protected SimplexBase(final double[] steps) {
        if (steps == null) {
            throw new NullMatrixException();
        }
        if (steps.length == 0) {
            throw new InvalidDimensionException(0);
        }
        // One vertex per step plus the start point, so n steps give n + 1 vertices.
        dimension = steps.length;
        // The vertices stay null until setPoint or setPoints fills them; sort needs all of them
        // set.
        simplex = new SimplexPoint[dimension + 1];
        startConfiguration = new double[dimension][dimension];
        for (int i = 0; i < dimension; i++) {
            final double[] vertexI = startConfiguration[i];
            // A zero step would make vertex j + 1 equal vertex j, so every step up to i is
            // checked. The error reports a 1-based position.
            for (int j = 0; j < i + 1; j++) {
                if (steps[j] == 0) {
                    throw new InvalidDimensionException(ErrorMessages.ZERO_STEP_IN_SIMPLEX, j + 1);
                }
            }
            // Row i gets steps[0..i], and its remaining coordinates stay 0. For example, steps {1,
            // 2} give rows {1, 0} and {1, 2}, so vertices (0,0), (1,0), (1,2) relative to the
            // start.
            System.arraycopy(steps, 0, vertexI, 0, i + 1);
        }
    }

    /** The vertices of a reference simplex: n + 1 distinct points of n coordinates. */
    protected SimplexBase(final double[][] referenceSimplex) {
        // An array length can't be negative, so this rejects only an empty array.
        if (referenceSimplex.length <= 0) {
            throw new InvalidDimensionException(referenceSimplex.length);
        }
        // n + 1 points give dimension n.
        dimension = referenceSimplex.length - 1;
        simplex = new SimplexPoint[dimension + 1];
        startConfiguration = new double[dimension][dimension];
        final double[] ref0 = referenceSimplex[0];
        for (int i = 0; i < referenceSimplex.length; i++) {
            final double[] refI = referenceSimplex[i];
            // Every vertex needs exactly dimension coordinates, vertex 0 included.
            if (refI.length != dimension) {
                throw new DimensionMismatchException(refI.length, dimension);
            }
            // Each vertex is compared with every earlier one using exact equality. The error
            // reports the 0-based index of the later duplicate.
            for (int j = 0; j < i; j++) {
                final double[] refJ = referenceSimplex[j];
                boolean allEquals = true;
                for (int k = 0; k < dimension; k++) {
                    if (refI[k] != refJ[k]) {
                        allEquals = false;
                        break;
                    }
                }
                if (allEquals) {
                    throw new InvalidDimensionException(ErrorMessages.EQUAL_VERTICES_IN_SIMPLEX, i);
                }
            }
            // Vertex 0 is the origin, so it has no row. For example, the reference points (1,1),
            // (2,1), (1,3) give rows (1,0) and (0,2).
            if (i > 0) {
                final double[] confI = startConfiguration[i - 1];
                for (int k = 0; k < dimension; k++) {
                    confI[k] = refI[k] - ref0[k];
                }
            }
        }
    }

    private static double[] filled(int n, double value) {
        final double[] steps = new double[n];
        Arrays.fill(steps, value);
        return steps;
    }

    public int getDimension() {
        return dimension;
    }

    /**
     * Always dimension + 1.
     */
    public int getSize() {
        return simplex.length;
    }

    /** One move of the simplex towards the optimum of {@code f}. */
    public abstract void doStep(Objective f, Comparator<SimplexPoint> comparator);

    /** Evaluates the vertices not evaluated yet and sorts them, best first. */
    public void sort(final Objective f, final Comparator<SimplexPoint> comparator) {
        for (int i = 0; i < simplex.length; i++) {
            final SimplexPoint vertex = simplex[i];
            final double[] point = vertex.getCoordinates();
            // A NaN value marks a vertex not evaluated yet; evaluated vertices keep their value.
            if (Double.isNaN(vertex.getValue())) {
                // Passes false because getCoordinates has already made a copy.
                simplex[i] = new SimplexPoint(point, f.evaluate(point), false);
            }
        }
        // The comparator alone decides which vertex counts as best. Arrays.sort keeps equal
        // vertices in their order.
        Arrays.sort(simplex, comparator);
    }

    public SimplexPoint[] getPoints() {
        // A new array, but the points in it are the same objects.
        return simplex.clone();
    }

    public SimplexPoint getPoint(int index) {
        return simplex[index];
    }

    protected void setPoint(int index, SimplexPoint point) {
        simplex[index] = point;
    }

    protected void setPoints(SimplexPoint[] points) {
        // Only the number of vertices is checked.
        if (points.length != simplex.length) {
            throw new DimensionMismatchException(points.length, simplex.length);
        }
        // Keeps the caller's array itself, so later writes to it change the simplex.
        simplex = points;
    }
}
