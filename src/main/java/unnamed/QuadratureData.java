/*
 * Declares accessors only, with no behavior: node and weight arrays in several groups, order,
 * point count, rule and bounds.
 */
package unnamed;

public interface QuadratureData
{
    public double[] weightsLow();

    public long order();

    public double[] nodesHigh();

    public double[] nodesMid();

    public double[] weightsMid();

    public double[] nodesAll();

    public int pointCount();

    public double[] weightsAll();

    public MatrixType rule();

    public double[] weightsHigh();

    public double[] bounds();
}
