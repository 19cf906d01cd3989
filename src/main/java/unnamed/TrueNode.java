/*
 * A node that gives Boolean.TRUE for any context, never throwing EvalException.
 */
package unnamed;

/** The literal true. */
public final class TrueNode extends BooleanTypeHandler {

    public TrueNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return Boolean.TRUE;
    }
}
