/*
 * Estimates how the model's derivatives change with one named parameter by forward finite
 * difference. The constructor keeps a step size only for parameters the store supports. evaluate
 * moves the parameter up by its step and recomputes the derivatives. It then divides the
 * difference from the caller's reference derivatives by the step and restores the parameter value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ParameterSensitivity implements Sink {

    private final OdeSystem model;
    private final ParameterStore parameterStore;
    private final Map<String, Double> scalingByName;

    public ParameterSensitivity(OdeSystem model, ParameterStore parameterStore, ParameterStep[] parameters) {
        this.model = model;
        this.parameterStore = parameterStore;
        this.scalingByName = new HashMap<String, Double>();
        for (ParameterStep p : parameters) {
            String name = p.getName();
            if (parameterStore.isSupported(name)) {
                scalingByName.put(name, p.getStep());
            }
        }
    }

    @Override
    public void evaluate(
            double obs, 
            double[] state, 
            double[] ref, 
            String k, final double[] sensitivity) throws DimensionMismatchException, ConvergenceException {
        // we compute sensitivity of output (or state) vector per parameter.
        final int d = model.getDimension();
        // ref must already hold the derivatives at the unshifted parameter for the same obs and
        // state, because only the shifted side is computed here.
        if (parameterStore.isSupported(k)) {
            double[] up = new double[d];
            double p0 = parameterStore.getParameter(k);
            double delta = scalingByName.get(k);
            parameterStore.setParameter(k, p0 + delta);
            model.computeDerivatives(obs, state, up);

            // Example: with ref[i]=2.0, up[i]=2.5 and delta=0.1, sensitivity[i]=5.0.
            for (int i=0; i < d; ++i) {
                double dx = up[i] - ref[i];
                sensitivity[i] = dx / delta;
            }
            parameterStore.setParameter(k, p0);
        } else {
            // An unsupported parameter gives zero sensitivity over the first d entries. Entries
            // past d are left untouched.
            Arrays.fill(sensitivity, 0, d, 0);
        }

    }

    public boolean isActive(String k) {
        return parameterStore.isSupported(k);
    }

    public Collection<String> getActiveNames() {
        return parameterStore.getParameterNames();
    }

}
