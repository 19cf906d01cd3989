/*
 * Builds a vector-valued Newton interpolating polynomial from points added one at a time, each
 * with optional derivative arrays, so a repeated node gives Hermite-style interpolation. addPoint
 * extends a running diagonal of divided differences in workspace and appends one coefficient row
 * and one node per value array. apply, decompose and getPolynomials each evaluate the same sum c0
 * + c1(x-x0) + c2(x-x0)(x-x1) + ..., with doubles, DerivativeValue elements or Polynomial objects,
 * and each needs at least one point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewtonInterpolator implements Decomposer {

    /**
     * Sampling points
     */
    private final List<Double> nodes;
    /**
     * Coefficients of interpolants
     */
    private final List<double[]> coefficients;
    /**
     * Working rows of divided differences
     */
    private final List<double[]> workspace;


    public Polynomial[] getPolynomials()
            throws EmptyMatrixException {
        checkNotEmpty();
        Polynomial zero = polynomial(0.0);
        Polynomial[] result = new Polynomial[coefficients.get(0).length];
        for (int i = 0; i < result.length; i++) {
            result[i] = zero;
        }
        Polynomial basis = polynomial(1.0);
        for (int k = 0; k < coefficients.size(); k++) {
            double[] c = coefficients.get(k);
            for (int j = 0; j < result.length; j++) {
                result[j] = result[j].add(basis.multiply(polynomial(c[j])));
            }
            // The basis grows by one linear factor per node, built from -x_k and 1.0 to match the
            // x - x_k factor in apply.
            basis = basis.multiply(polynomial(-nodes.get(k), 1.0));
        }
        return result;
    }

    
    private Polynomial polynomial(double... coeffs){
        return new Polynomial(coeffs);
    }
    
    private void checkNotEmpty()
            throws EmptyMatrixException {
        if (nodes.isEmpty()) {
            throw new EmptyMatrixException(ErrorMessages.EMPTY_INTERPOLATION_SAMPLE);
        }
    }

    
    public DerivativeValue[] decompose(DerivativeValue t)
            throws EmptyMatrixException {
        checkNotEmpty();
        
        DerivativeValue[] result = new DerivativeValue[coefficients.get(0).length];
        
        Arrays.fill(result, t.getField().zero());

        DerivativeValue basis = (DerivativeValue) t.getField().identity();
        for (int i = 0; i < coefficients.size(); i++) {
            double[] c = coefficients.get(i);
            for (int j = 0; j < result.length; j++) {
                result[j] = result[j].add(basis.multiply(c[j]));
            }
            DerivativeValue factor = t.subtract(nodes.get(i));
            basis = basis.multiply(factor);
        }
        return result;
    }

    public NewtonInterpolator() {
        coefficients = new ArrayList<double[]>();
        workspace = new ArrayList<double[]>();
        nodes = new ArrayList<Double>();
    }

    /**
     * Add a point and the function values at that point.
     * @param nextX
     * @param values 
     * @throws ZeroDivisionError 
     * @throws CheckedException 
     */
    public void addPoint(double nextX, double[]... values)
            throws ZeroDivisionError, CheckedException {
        for (int k = 0; k < values.length; k++) {
            // Each derivative array is copied and the kth one divided by k!, the divided
            // difference for a k-fold repeated node.
            double[] c = values[k].clone();
            if (k > 1) { //k > 1: saves a multiplication by one in the case k = 1.
                double r = 1.0 / Combinatorics.factorial(k);
                for (int i = 0; i < c.length; i++) {
                    c[i] *= r;
                }
            }
            int p = nodes.size();
            // workspace holds the latest diagonal of the divided-difference table, highest order
            // at index 0; the new value goes in at p-k, just after the entries it will update.
            workspace.add(p - k, c);
            double[] r = c;
            // Each pass raises the order by one, dividing by a node gap: adding x=1 with value 3
            // after x=0 with value 1 turns [1] into (3-1)/(1-0)=2, the new coefficient. Starting
            // at j=k skips the k copies of nextX added for lower derivatives.
            for (int j = k; j < p; j++) {
                double[] to= workspace.get(p - (j + 1));
                double factor = 1.0 / (nextX - nodes.get(p - (j + 1)));
                // An infinite factor means nextX equals an earlier node not added by this call,
                // which is reported as a duplicate abscissa.
                if (Double.isInfinite(factor)) {
                    throw new ZeroDivisionError(ErrorMessages.DUPLICATE_ABSCISSA, nextX);
                }
                for (int i = 0; i < c.length; i++) {
                    to[i] = factor * (r[i] - to[i]);
                }
                r = to;
            }
            // The entry updated last is the new top coefficient; it is copied because the
            // workspace rows keep changing on later calls.
            coefficients.add(r.clone());
            nodes.add(nextX);
        }
    }

    
    public double[] apply(double x)
            throws EmptyMatrixException {
        checkNotEmpty();
        
        double[] value = new double[coefficients.get(0).length];
        
        double basis = 1.0;
        for (int i = 0; i < coefficients.size(); i++) {
            double[] c = coefficients.get(i);
            for (int j = 0; j < value.length; j++) {
                value[j] += c[j] * basis;
            }
            double factor = x - nodes.get(i);
            basis *= factor;
        }
        return value;
    }

}
