package unnamed;

import java.util.List;

/**
 * Builds the smallest disk whose boundary passes through up to three points of the plane (its support). The circle
 * through three points is computed in exact fractions, so nearly aligned points give no rounding trouble.
 */
public class MinimizerSolver implements ModelFactory<Space2, EuclideanVector2> {

    public ResultPair<Space2, EuclideanVector2> create(List<EuclideanVector2> support) {
        if (support.size() < 1) {
            // No points gives a disk at the origin with radius negative infinity, which contains
            // no point.
            return new ResultPair<Space2, EuclideanVector2>(EuclideanVector2.ZERO, Double.NEGATIVE_INFINITY);
        }
        EuclideanVector2 vA = support.get(0);
        if (support.size() < 2) {
            // One point gives a disk of radius 0 on that point.
            return new ResultPair<Space2, EuclideanVector2>(vA, 0, vA);
        }
        EuclideanVector2 vB = support.get(1);
        if (support.size() < 3) {
            // Two points give their midpoint and half their distance.
            return new ResultPair<Space2, EuclideanVector2>(new EuclideanVector2(0.5, vA, 0.5, vB),
                    0.5 * vA.distance(vB), vA, vB);
        }
        EuclideanVector2 vC = support.get(2);
        // the circumcenter of the three points, from the minors of the matrix
        // | x^2 + y^2  x  y  1 | of the points
        Category2[] c2 = { new Category2(vA.getX()), new Category2(vB.getX()), new Category2(vC.getX()) };
        Category2[] c3 = { new Category2(vA.getY()), new Category2(vB.getY()), new Category2(vC.getY()) };
        Category2[] c1 = {
            c2[0].multiply(c2[0]).add(c3[0].multiply(c3[0])),
            c2[1].multiply(c2[1]).add(c3[1].multiply(c3[1])),
            c2[2].multiply(c2[2]).add(c3[2].multiply(c3[2]))
        };
        // Example: (0,0), (2,0) and (0,2) give twoM11 = 8, m12 = 8 and m13 = -8. The center is
        // (8/8, -(-8/8)) = (1, 1).
        Category2 twoM11 = minor(c2, c3).multiply(new Category2(2));
        Category2 m12 = minor(c1, c3);
        Category2 m13 = minor(c1, c2);
        Category2 centerX = m12.divide(twoM11);
        Category2 centerY = m13.divide(twoM11).negate();
        Category2 dx = c2[0].subtract(centerX);
        Category2 dy = c3[0].subtract(centerY);
        // The squared radius is measured to the first point: in the example 1+1 = 2, so the radius
        // is the square root of 2.
        Category2 r2 = dx.multiply(dx).add(dy.multiply(dy));
        return new ResultPair<Space2, EuclideanVector2>(
                new EuclideanVector2(centerX.doubleValue(), centerY.doubleValue()), MathUtil.sqrt(r2.doubleValue()),
                vA, vB, vC);
    }

    private Category2 minor(Category2[] c1, Category2[] c2) {
        return c2[0].multiply(c1[2].subtract(c1[1]))
                .add(c2[1].multiply(c1[0].subtract(c1[2])))
                .add(c2[2].multiply(c1[1].subtract(c1[0])));
    }
}
