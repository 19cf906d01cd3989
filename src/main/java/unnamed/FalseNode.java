/*
 * Literal node whose value is Boolean.FALSE for every evaluation context, which it never reads.
 */
package unnamed;

/** The literal false. */
public final class FalseNode extends BooleanTypeHandler {

    public FalseNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return Boolean.FALSE;
    }
}
