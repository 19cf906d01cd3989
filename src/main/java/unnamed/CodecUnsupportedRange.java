/* CodecUnsupportedRange: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also a quadrature rule on one interval: its nodes and weights, and the weighted sum of a function over them. */
package unnamed;

public class CodecUnsupportedRange {

    private final double[] points;

    private final double[] weights;

    public CodecUnsupportedRange(double[] points, double[] weights) {
        // Copied, so later changes to the caller's arrays do not alter the rule.
        this.points = points.clone();
        this.weights = weights.clone();
    }

    /** The rule's estimate of the integral of f: the weighted sum of its values at the nodes. */
    public double integrate(UnivariateFunction f) {
        double sum = 0;
        // Weights must be at least as long as points, which drives the loop. For example, nodes
        // {0, 1} with weights {0.5, 0.5} give (f(0) + f(1)) / 2.
        for (int i = 0; i < points.length; i++) {
            sum += weights[i] * f.evaluate(points[i]);
        }
        return sum;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
