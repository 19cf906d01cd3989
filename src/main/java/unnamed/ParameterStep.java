package unnamed;

import java.io.Serializable;

/**
 * A parameter of a differential system with the step used to compute the derivatives along it by finite differences.
 */
public class ParameterStep implements Serializable {

    private static final long serialVersionUID = 2247518849090889379L;

    private final String name;

    private final double step;

    /**
     * Neither value is checked, so a null name or a zero step is stored as given.
     */
    public ParameterStep(String name, double step) {
        this.name = name;
        this.step = step;
    }

    public String getName() {
        return name;
    }

    public double getStep() {
        return step;
    }
}
