/*
 * Tree node whose property type is always Boolean, for any evaluation context.
 */
package unnamed;

public class BooleanTypeHandler extends TreeNode4 {

	public BooleanTypeHandler(int id) {
		super(id);
	}

	@Override
	public Class getPropertyType(EvalContext ctx) throws EvalException {
		return Boolean.class;
	}
}
