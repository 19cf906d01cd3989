package unnamed;

/**
 * Represents a constant node whose evaluation yields its stored value.
 */
final public class ConstantValue extends TreeNode4 {

	public Object value;

	/**
	 * Constructs a constant node of the given kind
	 * @param kindConstant Indicates the kind of the node
	 */
	public ConstantValue(int kindConstant) {

		super(kindConstant);
	}

	@Override
	public Object getProperty(EvalContext context) throws EvalException {
		return value;
	}
}
