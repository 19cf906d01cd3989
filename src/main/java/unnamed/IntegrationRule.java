package unnamed;

/**
 * Builds Gauss-Legendre rules: the nodes and weights of a rule with the given number of points,
 * moved from [-1, 1] onto an interval.
 */
public class IntegrationRule {

    /** The rule with {@code numberOfPoints} points for the interval [a, b]. */
    public CodecUnsupportedRange computeSegment(int numberOfPoints, double a, double b) {
        // A count of 0 gives empty arrays; a negative count fails when the arrays are allocated.
        final double[] points = new double[numberOfPoints];
        final double[] weights = new double[numberOfPoints];
        final double center = 0.5 * (a + b);
        // Worked: [0, 2] gives center 1 and halfLength 1. Two points then land at 1 - 0.5774 and 1
        // + 0.5774, each with weight 1.
        final double halfLength = 0.5 * (b - a);
        // The rule is symmetric about the center, so each root found fills two mirrored slots. For
        // an odd count the middle slot is written twice with the same value.
        for (int i = 0; i < (numberOfPoints + 1) / 2; i++) {
            // Newton's method from the Chebyshev estimate of the i-th root of P(n).
            double x = Math.cos(Math.PI * (i + 0.75) / (numberOfPoints + 0.5));
            double derivative = 0;
            for (int iteration = 0; iteration < 100; iteration++) {
                double p0 = 1;
                double p1 = x;
                // Recurrence (k+1)P(k+1) = (2k+1)xP(k) - kP(k-1). After the loop p1 is P(n) and p0
                // is P(n-1); for one point the loop doesn't run and p1 is x.
                for (int k = 1; k < numberOfPoints; k++) {
                    final double p2 = ((2 * k + 1) * x * p1 - k * p0) / (k + 1);
                    p0 = p1;
                    p1 = p2;
                }
                // The derivative of P(n) from P(n) and P(n-1).
                derivative = numberOfPoints * (x * p1 - p0) / (x * x - 1);
                final double step = p1 / derivative;
                x -= step;
                // Stops once the step is below 1e-16 relative to x, or after 100 iterations.
                if (Math.abs(step) <= 1e-16 * Math.max(1, Math.abs(x))) {
                    break;
                }
            }
            // The weight on [-1, 1] is 2/((1-x^2)P'(x)^2). Worked: two points give x = 0.5774 and
            // P' = 3x = 1.732, so w = 2/(0.6667 * 3) = 1.
            final double w = 2 / ((1 - x * x) * derivative * derivative);
            // The first roots are near 1 and x falls as i grows, so center - halfLength*x lists
            // the points from a upward.
            points[i] = center - halfLength * x;
            points[numberOfPoints - 1 - i] = center + halfLength * x;
            weights[i] = halfLength * w;
            weights[numberOfPoints - 1 - i] = halfLength * w;
        }
        return new CodecUnsupportedRange(points, weights);
    }
}
