/*
 * Wraps an outer evaluation context and overrides two lookups: the variable registry and the
 * method table come from this wrapper. The handler factory, strict flag, locale and services are
 * read from and written to the wrapped context. The setters therefore change the outer context
 * too, so a value set here is seen by it and by any other wrapper around it.
 */
package unnamed;

import java.util.Locale;

/* EvalContext: the context an expression is evaluated in: the caller's context, with the function table and the
   variable registry the expression was compiled with, and the expression that owns them. */
public final class EvalContext extends EvalSentinel {

    private final EvalSentinel context;

    private final BaseMethodTable methods;

    private final Registry variables;

    private final ExpressionEvaluator2 owner;

    public EvalContext(EvalSentinel context, BaseMethodTable methods, Registry variables, ExpressionEvaluator2 owner) {
        this.context = context;
        this.methods = methods;
        this.variables = variables;
        this.owner = owner;
    }

    public EvalSentinel getContext() {
        return this.context;
    }

    @Override
    public Registry getClassResolver() {
        // Variables come from the registry given at construction, not from the wrapped context.
        return this.variables;
    }

    @Override
    public ELResolverBase getHandlerFactory() {
        return this.context.getHandlerFactory();
    }

    @Override
    public BaseMethodTable getDefaultsProvider() {
        // Likewise, the method table is the one passed in.
        return this.methods;
    }

    @Override
    public boolean isStrict() {
        return this.context.isStrict();
    }

    @Override
    public void setStrict(boolean strict) {
        this.context.setStrict(strict);
    }

    @Override
    public Locale getLocale() {
        return this.context.getLocale();
    }

    @Override
    public void setLocale(Locale locale) {
        this.context.setLocale(locale);
    }

    @Override
    public void setService(Class key, Object v) {
        this.context.setService(key, v);
    }

    @Override
    public Object getService(Class key) {
        return this.context.getService(key);
    }
}
