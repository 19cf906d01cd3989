package unnamed;

/**
 * The whole parsed input: its parts (literal text and expressions) evaluated in turn and joined as text; a null part
 * adds nothing.
 */
public final class ListExpression extends TreeNode4 {

    public ListExpression(int id) {
        super(id);
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return String.class;
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < getChildCount(); i++) {
            Object value = this.children[i].getProperty(context);
            // The sentinel from any part ends evaluation at once and is returned instead of the
            // partial text.
            if (value == EvalSentinel.SENTINEL) {
                return EvalSentinel.SENTINEL;
            }
            // A null part adds nothing; it is not written as "null".
            if (value != null) {
                buf.append(toText(value));
            }
        }
        return buf.toString();
    }
}
