package unnamed;

/**
 * Base of the formula tokens of a constant held in one byte after the code (a boolean, an error): the token
 * stands for a value and shows its description.
 */
public abstract class ValueBase extends Item2 {

  private static final int SIZE = 2;

  /** The constant denoting the value's type. */
  public abstract int getTypeId();

  /** A textual description of the value. */
  public abstract String describe();

  /** The operand class added to the tag when the token is written. */
  protected final int getTagModifier() {
    return getModeValue();
  }

  @Override
  public int getSize() {
    return SIZE;
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public String getName3() {
    return describe();
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
