package unnamed;

/**
 * An identifier: a variable of the context's registry when it holds one under this name, else the name resolved by
 * the context's resolvers with no base. A name nothing resolves evaluates to EvalSentinel.SENTINEL.
 */
public final class VariableRef extends TreeNode4 {

    public VariableRef(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Registry variables = context.getClassResolver();
        // A variable held in the registry wins over every resolver.
        if (variables != null) {
            RegistryValue variable = variables.lookup(this.name);
            if (variable != null) {
                return variable.getValue(context.getContext());
            }
        }
        // Cleared before the lookup. If the flag is still false after the call, the name counts as
        // unresolved and SENTINEL is returned, whatever the call gave.
        context.setStrict(false);
        Object result = context.getHandlerFactory().getValue(context, null, this.name);
        if (!context.isStrict()) {
            return EvalSentinel.SENTINEL;
        }
        return result;
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        Object result = getProperty(context);
        // An unresolved name and a null value both give no type.
        return result != null && result != EvalSentinel.SENTINEL ? result.getClass() : null;
    }

    @Override
    public boolean supports(EvalContext context) throws EvalException {
        context.setStrict(false);
        return context.getHandlerFactory().isReadOnly(context, null, this.name);
    }

    @Override
    public void setProperty(EvalContext context, Object value) throws EvalException {
        context.setStrict(false);
        context.getHandlerFactory().setValue(context, null, this.name, value);
    }
}
