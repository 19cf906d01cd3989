package unnamed;

/**
 * A value with suffixes: its first child gives the base, each following child (".name" or "[expr]") a property that
 * the context's resolvers look up on the value so far. A null property gives null; a property nothing resolves gives
 * EvalSentinel.SENTINEL.
 */
public final class PropertyRef extends TreeNode4 {

    public PropertyRef(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object base = this.children[0].getProperty(context);
        ELResolverBase resolver = context.getHandlerFactory();
        // Stops at a null or unresolved value and returns it as the result.
        for (int i = 1; base != null && base != EvalSentinel.SENTINEL && i < getChildCount(); i++) {
            Object property = this.children[i].getProperty(context);
            if (property == null) {
                return null;
            }
            // Cleared before each lookup. A resolver that handles the pair sets it, so if it is
            // still clear afterwards, nothing resolved the property.
            context.setStrict(false);
            base = resolver.getValue(context, base, property);
            if (!context.isStrict()) {
                return EvalSentinel.SENTINEL;
            }
        }
        return base;
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        // Evaluates the whole chain, so the type is that of the current value; it is null when
        // that value is null or unresolved.
        Object result = getProperty(context);
        return result != null && result != EvalSentinel.SENTINEL ? result.getClass() : null;
    }

    @Override
    public boolean supports(EvalContext context) throws EvalException {
        Object base = targetBase(context);
        context.setStrict(false);
        return context.getHandlerFactory().isReadOnly(context, base, lastProperty(context));
    }

    @Override
    public void setProperty(EvalContext context, Object value) throws EvalException {
        Object base = targetBase(context);
        context.setStrict(false);
        context.getHandlerFactory().setValue(context, base, lastProperty(context), value);
    }

    /** The value the last suffix applies to; it must not be null. */
    private Object targetBase(EvalContext context) throws EvalException {
        Object base = this.children[0].getProperty(context);
        ELResolverBase resolver = context.getHandlerFactory();
        // Resolves all suffixes but the last; only the final base is checked for null or SENTINEL.
        for (int i = 1; base != null && i < getChildCount() - 1; i++) {
            context.setStrict(false);
            base = resolver.getValue(context, base, this.children[i].getProperty(context));
        }
        if (base == null || base == EvalSentinel.SENTINEL) {
            throw new EvalException("no value to set a property of");
        }
        return base;
    }

    private Object lastProperty(EvalContext context) throws EvalException {
        // With only one child, this is the base's own value, used as the property.
        Object property = this.children[getChildCount() - 1].getProperty(context);
        if (property == null) {
            throw new EvalException("no property to set");
        }
        return property;
    }
}
