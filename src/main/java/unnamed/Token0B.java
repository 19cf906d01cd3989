/*
 * Singleton equals operator with precedence 11: join puts an equals sign between operands[0] and
 * operands[1] with no spaces, so {"A1", "0"} gives "A1=0"; the array needs two entries.
 */
package unnamed;

/**
 * Implementation of the equals operator (X = Y).
 *
 */
public final class Token0B extends Operator {
  private Token0B() {}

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

  private static final String SEPARATOR = "=";

  public static final byte PRECEDENCE = 11;

  public static final Operator INSTANCE = new Token0B();
}
