package unnamed;

/** A ".name" suffix of a value: its value is the property name. */
public final class NamedRefNode extends TreeNode4 {

    public NamedRefNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return this.name;
    }
}
