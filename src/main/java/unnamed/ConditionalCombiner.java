/*
 * Picks the output tree: if the left tree's attribute is true, the declarations are wrapped with
 * the shared context first, then the statements are inserted with a converter on that context.
 */
package unnamed;

public class ConditionalCombiner implements Chooser {
	public final Context5 context;

	private ConditionalCombiner(Context5 context) {
		this.context = context;
	}

	public ConditionalCombiner(Context5 context, AccessMarker marker) {
		this(context);
	}

	public BspTree chooseOutput(BspTree lhs, BspTree decls,
			BspTree stmts, boolean preParse, boolean ignored) {
		if ((Boolean) lhs.getAttribute())
			decls = Context5.wrap(this.context, decls);
		decls.insertInTree(stmts, preParse, new BooleanConverter(this.context, true));
		return decls;
	}
}
