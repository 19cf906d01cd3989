package unnamed;

public class ConditionalCombiner implements Combiner {
	public final Context5 context;

	private ConditionalCombiner(Context5 context) {
		this.context = context;
	}

	public ConditionalCombiner(Context5 context, AccessMarker marker) {
		this(context);
	}

	public StringResolver combine(StringResolver lhs, StringResolver decls,
			StringResolver stmts, boolean preParse, boolean ignored) {
		if ((Boolean) lhs.getValue())
			decls = Context5.wrap(this.context, decls);
		decls.merge(stmts, preParse, new BooleanConverter(this.context, true));
		return decls;
	}
}
