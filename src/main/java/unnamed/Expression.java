/*
 * Tree node whose property type is Number for any context; the production number goes to
 * TreeNode4.
 */
package unnamed;

public class Expression extends TreeNode4 {
	public Expression(int production) {
		super(production);
	}

	@Override
	public Class getPropertyType(EvalContext ctx) throws EvalException {
		return Number.class;
	}
}
