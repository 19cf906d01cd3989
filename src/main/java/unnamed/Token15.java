/*
 * Singleton grouping operator with precedence 21, also a GroupItem: join wraps operands[0] in
 * parentheses, so {"A1+B1"} gives "(A1+B1)"; other entries are ignored.
 */
package unnamed;

/**
 * Implementation of the parenthesis operator ((X)).
 *
 */
public final class Token15 extends Operator implements GroupItem {
  private Token15() {}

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
    sb.append('(');
    sb.append(operands[0]);
    sb.append(')');
    return sb.toString();
  }

  public static final byte PRECEDENCE = 21;

  public static final Operator INSTANCE = new Token15();
}
