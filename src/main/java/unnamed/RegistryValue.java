package unnamed;

/**
 * An expression that stands for a value (as a variable of a Registry does), as opposed to one that stands for a
 * method (ExpressionEvaluator2).
 */
public abstract class RegistryValue extends Descriptor {

    /** The value the expression stands for in the given context. */
    public abstract Object getValue(EvalSentinel context);
}
