package unnamed;

/**
 * Base of the operand tokens that name their operand class {@link #getTypeCode}, their text {@link #getName10}
 * and their size in bytes {@link #getSizeCode}.
 */
public abstract class OperandToken extends Item2 {

    /** The token's default operand class. */
    public abstract byte getTypeCode();

    /** The token's text in a formula. */
    public abstract String getName10();

    /** The number of bytes the token takes. */
    public abstract int getSizeCode();

    /** The operand class added to the code when the token is written. */
    protected final int getOperandClass() {
        // The operand class comes from getModeValue of the base token.
        return getModeValue();
    }

    @Override
    public final byte getOpcodeSize() {
        // getOpcodeSize reports the type code; the byte count comes from getSize.
        return getTypeCode();
    }

    @Override
    public final String getName3() {
        return getName10();
    }

    @Override
    public final int getSize() {
        return getSizeCode();
    }

    @Override
    public final boolean isTerminal() {
        // Operand tokens are never terminal.
        return false;
    }
}
