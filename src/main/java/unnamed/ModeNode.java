package unnamed;

/**
 * A formula token that takes operands (a function call): the operand class it gives, how many operands it takes,
 * the operand class it wants of each, and the class it is set to.
 */
public interface ModeNode {

    /** The operand class of the token's result. */
    byte getOpcodeSize();

    /** The number of operands. */
    int getArity();

    /** The operand class wanted of the operand at {@code index}. */
    byte getModeAt(int index);

    /**
     * Sets the operand class the token is set to.
     */
    void setMode(byte mode);
}
