package unnamed;

/**
 * Implementation of the greater-or-equal operator (X >= Y).
 *
 */
public final class Token0C extends Operator {
  private Token0C() {}

  @Override
  public byte getPrecedence() {
    return PRECEDENCE;
  }

  @Override
  public int getArity() {
    return 2;
  }

  @Override
  public String join(String[] operands) {
    StringBuffer sb = new StringBuffer();
    sb.append(operands[0]);
    sb.append(SEPARATOR);
    sb.append(operands[1]);
    return sb.toString();
  }

  private static final String SEPARATOR = ">=";

  public static final byte PRECEDENCE = 12;

  public static final Operator INSTANCE = new Token0C();
}
