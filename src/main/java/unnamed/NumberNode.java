package unnamed;

import java.math.BigInteger;

/** An integer literal: a Long, or a BigInteger when the text is too large for a long. */
public final class NumberNode extends TreeNode4 {

    private Number number;

    public NumberNode(int id) {
        super(id);
    }

    public Number getInteger() {
        if (this.number == null) {
            try {
                this.number = Long.valueOf(this.name);
            } catch (NumberFormatException e) {
                this.number = new BigInteger(this.name);
            }
        }
        return this.number;
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return getInteger();
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return getInteger().getClass();
    }
}
