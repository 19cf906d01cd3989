package unnamed;

/**
 * Base of the area reference tokens that name their code {@link #opcode}.
 */
public abstract class Instruction extends LoItem {

  protected Instruction(Input2 in) {
    super(in);
  }

  /** Returns the code of this token. */
  public abstract byte opcode();

  /**
   * Final, so a subclass's code always comes from opcode().
   */
  @Override
  public final byte getCode() {
    return opcode();
  }
}
