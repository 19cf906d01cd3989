package unnamed;

/**
 * Base of the operand tokens that name their operand class {@link #getFlags}, their text {@link #getLabel} and
 * their size in bytes {@link #getTypeCode}.
 */
public abstract class CodeAttribute extends Item2 implements Cloneable {

    /** The token's default operand class. */
    public abstract byte getFlags();

    /** The token's text in a formula. */
    public abstract String getLabel();

    /** The number of bytes the token takes. */
    public abstract int getTypeCode();

    /** The operand class added to the code when the token is written. */
    protected final int getLength() {
        return getModeValue();
    }

    /**
     * These final methods map the base class's getters onto the three abstract ones, so subclasses
     * implement only those.
     */
    @Override
    public final byte getOpcodeSize() {
        return getFlags();
    }

    @Override
    public final String getName3() {
        return getLabel();
    }

    @Override
    public final int getSize() {
        return getTypeCode();
    }

    @Override
    public final boolean isTerminal() {
        // Always false, for every operand token.
        return false;
    }

    /** A copy of the token. */
    public final CodeAttribute copy() {
        try {
            return (CodeAttribute) clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, since the class implements Cloneable; the wrapping keeps copy
            // free of checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
