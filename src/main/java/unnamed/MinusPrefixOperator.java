/*
 * A singleton one-operand operator with precedence 19, higher than the less-than operator's 9.
 * join puts "-" directly before the first operand, so "x" becomes "-x".
 */
package unnamed;

/**
 * Implementation of the minus-prefix operator (-X).
 *
 */
public final class MinusPrefixOperator extends Operator {
  private MinusPrefixOperator() {}

  @Override
  public byte getPrecedence() {
    return PRECEDENCE;
  }

  @Override
  public int getArity() {
    return 1;
  }

  @Override
  public String join(String[] operands) {
    StringBuffer sb = new StringBuffer();
    sb.append(PREFIX);
    sb.append(operands[0]);
    return sb.toString();
  }

  private static final String PREFIX = "-";
  public static final byte PRECEDENCE = 19;

  /**
   * The private constructor makes this the only instance.
   */
  public static final Operator INSTANCE = new MinusPrefixOperator();
}
