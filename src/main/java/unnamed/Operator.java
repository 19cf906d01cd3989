package unnamed;

/**
 * Base of the formula operator tokens: one byte, its code is the operator's precedence code.
 */
public abstract class Operator extends Separator implements LiteralItem {

  /** Returns the code of this operator token. */
  public abstract byte getPrecedence();

  /** Joins the rendered operands with this operator. */
  public abstract String join(String[] operands);

  @Override
  public final String format(String[] operands) {
    return join(operands);
  }

  @Override
  public final int getSize() {
    // Always one byte, the single byte writeTo emits.
    return 1;
  }

  @Override
  public void writeTo(DataSink out) {
    // The byte written is the precedence code plus the operand class.
    out.writeByteValue(getPrecedence() + getModeValue());
  }

  @Override
  public final boolean isTerminal() {
    return true;
  }

  @Override
  public final String getName3() {
    // Operators have no name of their own, so asking throws with the class name.
    throw new RuntimeException(getClass().getName());
  }
}
