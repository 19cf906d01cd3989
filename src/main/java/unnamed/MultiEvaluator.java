/*
 * Builds a matrix with one row per point of the owner's point data. Each row is the owner's model
 * jacobian at that point's second value for parameters p, in the order the iterator yields the
 * points.
 */
package unnamed;

import java.util.Iterator;

public class MultiEvaluator implements Evaluator2 {
    public final ComponentModel owner;

    public MultiEvaluator(ComponentModel owner2) {
        owner = owner2;
    }

    public double[][] computeAll(double[] p) {
        final double[][] multipliers = new double[SampleCollector.pointsOf(owner.pointData).size()][];
        int idx = 0;
        Iterator iterator = SampleCollector.pointsOf(owner.pointData).iterator();
        while (iterator.hasNext()) {
            final DoubleTriple v4 = (DoubleTriple) iterator.next();
            multipliers[idx++] = ComponentModel.getInstance(owner).jacobian(v4.getSecond(), p);
        }

        return multipliers;
    }
}
