/*
 * Builds a ResultPair of centre, radius and support points from the first four points of a list;
 * later points are never read. Zero to three points are handled as special cases. Four points give
 * the sphere through all of them.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SpinorMeanCalculator implements ModelFactory<ScalarFieldSingleton, ColorRole> {
    /**
     * Expands, term by term, the 4x4 determinant whose columns are u, v, w and a column of ones.
     * For example, u = (1,0,0,0), v = (0,1,0,0) and w = (0,0,1,0) leave only v[1]*w[2]*(u[0]-u[3])
     * = 1.
     */
    private Category2 combine(Category2[] u, Category2[] v, Category2[] w) {
        return v[0].multiply(w[1]).multiply(u[2].subtract(u[3])).add(v[0].multiply(w[2]).multiply(u[3].subtract(u[1]))).add(v[0].multiply(w[3]).multiply(u[1].subtract(u[2])))
                .add(v[1].multiply(w[0]).multiply(u[3].subtract(u[2]))).add(v[1].multiply(w[2]).multiply(u[0].subtract(u[3]))).add(v[1].multiply(w[3]).multiply(u[2].subtract(u[0])))
                .add(v[2].multiply(w[0]).multiply(u[1].subtract(u[3]))).add(v[2].multiply(w[1]).multiply(u[3].subtract(u[0]))).add(v[2].multiply(w[3]).multiply(u[0].subtract(u[1])))
                .add(v[3].multiply(w[0]).multiply(u[2].subtract(u[1]))).add(v[3].multiply(w[1]).multiply(u[0].subtract(u[2]))).add(v[3].multiply(w[2]).multiply(u[1].subtract(u[0])));
    }

    public ResultPair<ScalarFieldSingleton, ColorRole> create(List<ColorRole> points) {
        if (points.size() < 1) {
            // An empty list gives ORIGIN with radius negative infinity and no support points.
            return new ResultPair<>(ColorRole.ORIGIN, Double.NEGATIVE_INFINITY, new ColorRole[0]);
        }

        ColorRole first = points.get(0);
        if (points.size() < 2) {
            return new ResultPair<>(first, 0.0D, new ColorRole[] { first });
        }
        ColorRole second = points.get(1);
        if (points.size() < 3) {
            // Two points give the 0.5/0.5 combination of both and half their distance; points 2
            // apart give radius 1.
            return new ResultPair<>(new ColorRole(0.5D, first, 0.5D, second), 0.5D * first.distance(second),
                    new ColorRole[] { first, second });
        }
        ColorRole third = points.get(2);
        if (points.size() < 4) {
            // The tolerance scales with the points' norms, 1e-10 times their sum. The three points
            // are mapped to plane coordinates, solved there by MinimizerSolver, and the centre is
            // mapped back to space.
            Dual dual = new Dual(first, second, third, 1.0E-10D * (first.norm() + second.norm() + third.norm()));
            ResultPair minimum = (new MinimizerSolver())
                    .create(Arrays.asList(new EuclideanVector2[] { dual.toPlane(first), dual.toPlane(second), dual.toPlane(third) }));
            return new ResultPair<>(dual.toSpace((FieldElement) minimum.getCenter()), minimum.getRadius(),
                    new ColorRole[] { first, second, third });
        }
        ColorRole fourth = points.get(3);

        Category2[] bVals = {new Category2(first.getX()), new Category2(second.getX()), new Category2(third.getX()), new Category2(fourth.getX())};
        Category2[] hVals = {new Category2(first.getY()), new Category2(second.getY()), new Category2(third.getY()), new Category2(fourth.getY())};
        Category2[] kVals = {new Category2(first.getZ()), new Category2(second.getZ()), new Category2(third.getZ()), new Category2(fourth.getZ())};

        // Squared norm x²+y²+z² of each point, used as the first column of the numerator
        // determinants.
        Category2[] D0Terms = new Category2[4];
        for (int i = 0; i < 4; i++) {
            D0Terms[i] = bVals[i].multiply(bVals[i])
                    .add(hVals[i].multiply(hVals[i]))
                    .add(kVals[i].multiply(kVals[i]));
        }

        // Cramer's rule denominator: twice the determinant of the coordinates with a ones column.
        Category2 fullDet = combine(bVals, hVals, kVals).multiply(new Category2(2));
        
        Category2 D1Full = combine(D0Terms, hVals, kVals);
        
        Category2 D2Full = combine(D0Terms, bVals, kVals);
        
        Category2 D3Full = combine(D0Terms, bVals, hVals);

        Category2 x = D1Full.divide(fullDet);  
        // The y numerator is negated because its cofactor carries a minus sign. For example,
        // (0,0,0), (2,0,0), (0,2,0) and (0,0,2) give the centre (1,1,1).
        Category2 y = D2Full.divide(fullDet).negate();  
        Category2 z = D3Full.divide(fullDet);
        
        Category2 term_x = bVals[0].subtract(x);  
        Category2 term_y = hVals[0].subtract(y);
        Category2 term_z = kVals[0].subtract(z);
        
        Category2 error = term_x.multiply(term_x)
                .add(term_y.multiply(term_y))
                .add(term_z.multiply(term_z));
        // The radius is the distance from the centre to the first point; in the example above it
        // is sqrt(3).
        double groundStateEnergy = MathUtil.sqrt(error.doubleValue());
        
        ColorRole coefficients = new ColorRole(x.doubleValue(), y.doubleValue(), z.doubleValue());

        return new ResultPair<>(coefficients, groundStateEnergy, new ColorRole[] { first, second, third, fourth });
    }
}
