package unnamed;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Compiler for Expressions. The compiler creates ExpressionEvaluator
 * implementations which are generally accessors for a particular root object.
 */
public final class ExpressionCompiler implements Visitor {

	private static final int MAX_CACHE_SIZE = 5000;

	// current cache is a ConcurrentHashMap so that concurrent
	// read/writes are allowed
	private static final Map currentCache = new ConcurrentHashMap(MAX_CACHE_SIZE);

	// when we overflow the current cache, we copy it in place of the previous
	// cache
	private static final Map previousCache = new ConcurrentHashMap(MAX_CACHE_SIZE);

	private String expression;
	private BaseMethodTable functionResolver;
	private Registry variableResolver;

	/**
	 * Return a parsed Expression for the given input string.
	 *
	 * Expression parsing is cached for quick reuse on the same input strings.
	 *
	 * @param expr the input string
	 * @return the parsed Expression
	 * @throws EvalException
	 */
	private static final Context parseCached(String expr) throws EvalException {
		if (expr == null)
			throw new EvalException(ErrorFormatter.format(Strings4.decode("")));

        Context exprs = (Context) currentCache.get(expr);

        if ((exprs == null) &&
                ((exprs = (Context) previousCache.get(expr))
                    == null)) {
            try {
                exprs = new ExprParser(new StringReader(expr)).parseInput();

                // verify integrity
                if (exprs instanceof ListExpression) {
                    int size = exprs.getChildCount();

                    // Check for legal expressions; so far only support Expressions whose sublements are all of same type
                    if (size == 1) {
                        exprs = exprs.getChild(0);
                    } else {
                        Class compClass = null;

                        Context exp = null;

                        for (int i = 0; i < size; i++) {
                            exp = exprs.getChild(i);

                            if (!(exp instanceof CollectionMarker)) {
                                if (compClass == null) {
                                    compClass = exp.getClass();
                                } else {
                                    if (!compClass.equals(exp.getClass())) {
                                        throw new EvalException(ErrorFormatter.format(LabelStrings.unscramble(""), expr));
                                    }
                                }
                            }
                        }
                    }
                }

                // peel off grouping parens, if necessary
                if (exprs instanceof DelegatingAccessor ||
                        exprs instanceof GroupExpression) {
                    exprs = exprs.getChild(0);
                }

                // limit the size of the cache
            	if (currentCache.size() > MAX_CACHE_SIZE) {
            		// we overflow current cache, so copy it to old cache and clear up current cache
            		previousCache.clear();
            		previousCache.putAll(currentCache);
            		currentCache.clear();
            	}
            	currentCache.put(expr, exprs);
            } catch (MessageListException e) {
                // wrap parse exceptions as EvalExceptions
                throw new EvalException(Strings4.decode("")
                        + expr, e);
            }
        }

        return exprs;
    }

	/**
	 * Associates an expression with this compiler.
	 *
	 * @param context the parsed expression
	 */
	private void bind(Context context)
			throws EvalException {
		context.accept(this);

		if (functionResolver instanceof MethodResolverWrapper) {
			functionResolver = ((MethodResolverWrapper) functionResolver)
					.unwrap();
		}

		if (variableResolver instanceof CachingLookup2) {
			variableResolver = ((CachingLookup2) variableResolver)
					.unwrap();
		}
	}

	private Context parseExpression() throws EvalException {
		Context context = parseCached(expression);
		bind(context);

        // peel off grouping parens, if necessary
        if (context instanceof DelegatingAccessor ||
                context instanceof GroupExpression) {
            context = context.getChild(0);
        }

		return context;
	}

	/**
	 * Constructor for the ExpressionCompiler object, given an input expression and
	 * context setup information.
	 *
	 * Note that the ExpressionCompiler will NOT keep a reference to the
	 * EvalSentinel used to construct it.
	 *
	 * @param expression
	 *            the input expression.
	 * @param sentinel
	 *            the context setup information
	 */
	public ExpressionCompiler(String expression, EvalSentinel sentinel) throws EvalException {
		this.expression = expression;

		BaseMethodTable r = sentinel.getDefaultsProvider();
		Registry v = sentinel.getClassResolver();

		// wrap the resolvers, if any
		if (r != null) {
			functionResolver = new MethodResolverWrapper(r);
		}
		if (v != null) {
			variableResolver = new CachingLookup2(v);
		}
	}

    /**
     * Use this to determine if method or variable is defined in resolver;
     * if not, throw an exception to prevent ambiguity with function
     * expressions.
     */
    public void visit(Context pe) throws EvalException {
        if (pe instanceof MethodInvoker) {
			MethodInvoker me = (MethodInvoker)pe;

            // validate this method exists in the function resolver
            if (functionResolver == null) {
                throw new EvalException(ErrorFormatter.format(LabelStrings.unscramble("")));
            } else {
                Method m = functionResolver.getMethod(
                    me.getClassName(), me.getMethodName());

				if (m == null) {
                    throw new EvalException(ErrorFormatter
                        .format(Strings4.decode(""),
                        me.getFullName()));
				}

                Class[] pc = m.getParameterTypes();
                if (pe.getChildCount() != pc.length) {
                    throw new EvalException(ErrorFormatter
                        .format(LabelStrings.unscramble(""),
                            me.getFullName(), "" + pc.length, ""
                            + pe.getChildCount()));
                }
            }
        } else if (pe instanceof VariableRef) {
            if (variableResolver != null) {
                String variable = ((VariableRef)pe).getName();
                variableResolver.lookup(variable);
            }
        }
    }

	/**
	 * Returns an evaluator for the given Expression and argument types.
	 *
     * @param rctx the expected type of the root context object.
     * @param argTypes the expected argument types.
	 *
	 * @return the evaluator for the specified root Expression.
	 * @throws EvalException
	 */
	public ExpressionEvaluator2 createEvaluator(Class rctx, Class[] argTypes)
		throws EvalException
	{
        Context exprs = parseExpression();
		
		if ((exprs instanceof PropertyRef) ||
			(exprs instanceof VariableRef))
		{
			return new SerializedFunction(expression, exprs, functionResolver,
				variableResolver, rctx, argTypes);
        } else if (exprs instanceof CollectionMarker) {
            // return the ConstructorInvoker
            return new ConstructorInvoker(expression, rctx, argTypes);
		} else {								
			throw new EvalException(Strings4.decode("")
				+ expression);
		}
	}

	/**
	 * Parses the expression without binding it.
	 *
	 * @param expr
	 * @throws EvalException
	 */
	public static final Context parse(String expr) throws EvalException {
		 Context exprs = parseCached(expr);
		return exprs;
	}
	/**
	 * Returns an accessor for the given Expression.
	 *
     * @param rctx the expected type of the root context object.
     * @return an accessor for the specified root Expression.
	 */
	public RegistryValue createAccessor(Class rctx)
			throws EvalException {
		Context exprs = parseExpression();
		return new LazyAccessor(this.expression, exprs, functionResolver,
                    variableResolver, rctx);
	}
}
