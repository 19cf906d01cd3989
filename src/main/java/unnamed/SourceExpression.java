package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An expression evaluated on a source object: identifiers without a base are looked up as properties of the source
 * set with {@link #setContext}, through the resolvers of the context the calls name. An evaluation can record the
 * properties it resolved on the way, so a binding can listen to each of them.
 */
public final class SourceExpression {

    private final String text;

    private final Context node;

    private Object source;

    public SourceExpression(String text) throws EvalException {
        this.text = text;
        // Parsed once here; every call after that reuses the same parsed node.
        this.node = ExpressionCompiler.parse(text);
    }

    /** Sets the object the expression's identifiers are resolved on (null for none). */
    public void setContext(Object source) {
        this.source = source;
    }

    /** Evaluates the expression; with track set, the result lists the properties resolved on the way. */
    public ExpressionResult fetch(EvalSentinel context, boolean track) throws EvalException {
        // The list is filled only when track is set. Otherwise it stays empty and is still handed
        // to the result.
        List<ResolvedEntry> entries = new ArrayList<ResolvedEntry>();
        Object value = node.getProperty(evalContext(context, track ? entries : null));
        // The sentinel value means there is nothing to show, and it is reported as EMPTY with a
        // null value.
        if (value == EvalSentinel.SENTINEL) {
            return new ExpressionResult(Status.EMPTY, null, entries);
        }
        return new ExpressionResult(Status.VALUE, value, entries);
    }

    /** True when the value the expression stands for can't be written. */
    public boolean hasValue(EvalSentinel context) throws EvalException {
        return node.supports(evalContext(context, null));
    }

    /** The type of the value the expression stands for. */
    public Class getType(EvalSentinel context) throws EvalException {
        return node.getPropertyType(evalContext(context, null));
    }

    public void setValue(EvalSentinel context, Object value) throws EvalException {
        node.setProperty(evalContext(context, null), value);
    }

    /**
     * A fresh context on each call means each evaluation records only its own resolutions. The
     * source read at that time is the one used.
     */
    private EvalContext evalContext(EvalSentinel context, List<ResolvedEntry> entries) {
        return new EvalContext(new SourceContext(context, source, entries), context.getDefaultsProvider(),
                context.getClassResolver(), null);
    }

    @Override
    public String toString() {
        return text;
    }

    /** The context of one evaluation: the given context's resolvers, applied to the source where no base is given. */
    private static final class SourceContext extends EvalSentinel {

        private final EvalSentinel context;

        private final ELResolverBase resolver;

        SourceContext(EvalSentinel context, Object source, List<ResolvedEntry> entries) {
            this.context = context;
            // Wraps the given context's resolver, so lookups on explicit bases go through it
            // unchanged.
            this.resolver = new SourceResolver(context.getHandlerFactory(), source, entries);
            setLocale(context.getLocale());
        }

        @Override
        public Registry getClassResolver() {
            return context.getClassResolver();
        }

        @Override
        public ELResolverBase getHandlerFactory() {
            return resolver;
        }

        @Override
        public BaseMethodTable getDefaultsProvider() {
            return context.getDefaultsProvider();
        }
    }

    /** Resolves on the source where no base is given, and records the properties resolved when asked to. */
    private static final class SourceResolver extends ELResolverBase {

        private final ELResolverBase resolver;

        private final Object source;

        private final List<ResolvedEntry> entries;

        SourceResolver(ELResolverBase resolver, Object source, List<ResolvedEntry> entries) {
            this.resolver = resolver;
            this.source = source;
            this.entries = entries;
        }

        private Object base(Object base) {
            // Only identifiers without a base go to the source. Explicit bases pass through
            // untouched.
            return base == null ? source : base;
        }

        @Override
        public Object getValue(EvalSentinel context, Object base, Object property) {
            Object b = base(base);
            Object value = resolver.getValue(context, b, property);
            // An entry is recorded only after a successful lookup, only with a base present, and
            // only when the context reports strict. A lookup that throws records nothing.
            if (entries != null && b != null && context.isStrict()) {
                entries.add(new ResolvedEntry(b, property));
            }
            return value;
        }

        @Override
        public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
            return resolver.isReadOnly(context, base(base), property);
        }

        @Override
        public void setValue(EvalSentinel context, Object base, Object property, Object val) {
            resolver.setValue(context, base(base), property, val);
        }

        @Override
        public Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinel context, Object base) {
            return resolver.getFeatureDescriptors(context, base(base));
        }

        @Override
        public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object val) {
            return resolver.getCommonPropertyType(context, base(base), val);
        }

        @Override
        public Class<?> getType(EvalSentinel context, Object property) {
            return resolver.getType(context, property);
        }
    }
}
