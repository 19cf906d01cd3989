package unnamed;

/**
 * An expression that stands for a value (as a variable of a Registry does), as opposed to one that stands for a
 * method (ExpressionEvaluator2).
 */
public abstract class RegistryValue extends Descriptor {
}
