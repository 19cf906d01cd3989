/*
 * Singleton unary plus with precedence 18: join reads only operands[0] and puts a plus sign before
 * it, so {"A1"} gives "+A1"; any further entries are ignored.
 */
package unnamed;

/**
 * Implementation of the plus-prefix operator (+X).
 *
 */
public final class Token12 extends Operator {
  private Token12() {}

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

  private static final String PREFIX = "+";

  public static final byte PRECEDENCE = 18;

  public static final Operator INSTANCE = new Token12();
}
