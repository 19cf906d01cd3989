/*
 * Creates spline curves: interpolate wraps its knot and value arrays in a SplineCurve, while build
 * solves directly for the cubic segments through evenly spaced values.
 */
package unnamed;

import java.io.Serializable;

/**Factory class for creating spline curves.
 */
public class SplineBuilder implements Function5, Serializable {

    public static final long SERIAL_ID = 3003707660147873733L;
    public SplineBuilder() {}

    
    public SplineCurve interpolate(double[] knots,double []point) 
    throws DimensionMismatchException, InvalidRangeException,
           IllegalArgumentError {
        return new SplineCurve(knots, point);
    }

    
    /** Builds the n cubic segments of the natural cubic spline through the n + 1 values x[0..n]. */
    public static Spline[] build(int n, float[] x) {
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] slope = new float[n + 1];
        // Forward sweep of a tridiagonal solve for the slope at each point, with rows 2,1 at both
        // ends and 1,4,1 inside; gamma holds the inverted pivots, so n must be at least 1 and x
        // must hold n + 1 values.
        gamma[0] = 1.0f / 2.0f;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);
        delta[0] = 3 * (x[1] - x[0]) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3 * (x[i + 1] - x[i - 1]) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (x[n] - x[n - 1]) - delta[n - 1]) * gamma[n];
        // Back substitution: the last slope equals its delta, and each earlier slope subtracts
        // gamma times the next one.
        slope[n] = delta[n];
        for (int i = n - 1; i >= 0; i--) {
            slope[i] = delta[i] - gamma[i] * slope[i + 1];
        }
        Spline[] segments = new Spline[n];
        for (int i = 0; i < n; i++) {
            // The four values are the coefficients of a + b·t + c·t² + d·t³, which gives x[i] at t
            // = 0 and x[i+1] at t = 1 with slopes slope[i] and slope[i+1]; for n = 1 and x = {0,
            // 1}, both slopes come out as 1 and the segment is (0, 1, 0, 0), a straight line.
            segments[i] = new Spline(x[i], slope[i], 3 * (x[i + 1] - x[i]) - 2 * slope[i] - slope[i + 1],
                    2 * (x[i] - x[i + 1]) + slope[i] + slope[i + 1]);
        }
        return segments;
    }
}
