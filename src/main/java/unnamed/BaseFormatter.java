package unnamed;

/**
 * Base of the operator tokens that name their code {@link #getCode} and their operand count {@link #getArgCount}.
 */
public abstract class BaseFormatter extends Operator {

  /** Returns the code of this operator token. */
  public abstract byte getCode();

  /** Returns the number of operands the operator takes. */
  public abstract int getArgCount();

  @Override
  public final byte getPrecedence() {
    // The operator's code also serves as its precedence.
    return getCode();
  }

  @Override
  public final int getArity() {
    return getArgCount();
  }
}
