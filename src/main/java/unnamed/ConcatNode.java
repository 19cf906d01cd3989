package unnamed;

import java.math.BigDecimal;

/** A floating-point literal: a Double, or a BigDecimal when the text is too large for a double. */
public final class ConcatNode extends TreeNode4 {

    private Number number;

    public ConcatNode(int id) {
        super(id);
    }

    public Number getFloatingPoint() {
        // Parsed on first use and kept, so later calls give the same object.
        if (this.number == null) {
            Double value = Double.valueOf(this.name);
            // Text beyond the double range, e.g. 1e400, parses to Infinity, so its exact
            // BigDecimal is kept instead.
            this.number = value.isInfinite() ? new BigDecimal(this.name) : value;
        }
        return this.number;
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return getFloatingPoint();
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return getFloatingPoint().getClass();
    }
}
