package unnamed;

/**
 * A method expression that is plain text: invoking it gives the text itself, converted to the expected return type
 * when one is given; its signature is the text with that type and the parameter types.
 */
public final class ConstructorInvoker extends ExpressionEvaluator2 {

    private final String text;

    private final Class returnType;

    private final Class[] paramTypes;

    public ConstructorInvoker(String text, Class returnType, Class[] paramTypes) {
        this.text = text;
        this.returnType = returnType;
        this.paramTypes = paramTypes;
    }

    @Override
    public Object evaluate(EvalSentinel ctx, Object[] args) {
        if (this.returnType != null) {
            // The arguments are ignored; the result depends only on the text and the return type.
            return ValueConverter.convert(this.text, this.returnType);
        }
        return this.text;
    }

    @Override
    public MethodSignature evaluateType(EvalSentinel ctx) {
        return new MethodSignature(this.text, this.returnType, this.paramTypes);
    }

    @Override
    public String describe() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the text counts, so invokers with the same text but different types are equal and
        // hash alike.
        return (obj instanceof ConstructorInvoker) && this.text.equals(((ConstructorInvoker) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
