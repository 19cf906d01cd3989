/*
 * Singleton percent operator with precedence 20: join appends a percent sign after operands[0], so
 * {"50"} gives "50%"; only the first entry is read.
 */
package unnamed;

/**
 * Implementation of the percent-suffix operator (X%).
 *
 */
public final class Token14 extends Operator {
  private Token14() {}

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
    sb.append(operands[0]);
    sb.append(SUFFIX);
    return sb.toString();
  }

  private static final String SUFFIX = "%";

  public static final byte PRECEDENCE = 20;

  public static final Operator INSTANCE = new Token14();
}
