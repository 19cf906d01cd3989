/*
 * Singleton division operator with precedence 6: join puts a slash between operands[0] and
 * operands[1] with no spaces, so {"C3", "2"} gives "C3/2"; the array needs two entries.
 */
package unnamed;

/**
 * Implementation of the division operator (X / Y).
 *
 */
public final class Token06 extends Operator {
  private Token06() {}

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

  private static final String SEPARATOR = "/";

  public static final byte PRECEDENCE = 6;

  public static final Operator INSTANCE = new Token06();
}
