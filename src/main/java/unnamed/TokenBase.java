package unnamed;

/**
 * Base of the operand tokens written under their own names: {@link #write}, {@link #toText} and
 * {@link #getOptionFlags} (the token's default operand class) stand for the token's writing, text and class.
 */
public abstract class TokenBase extends Item2 {

    public abstract void write(DataSink sink);

    public abstract String toText();

    public abstract byte getOptionFlags();

    /** The operand class added to the code when the token is written. */
    protected final int getTypeOffset() {
        return getModeValue();
    }

    /**
     * Final, so subclasses write through write(), not by overriding writeTo.
     */
    @Override
    public final void writeTo(DataSink out) {
        write(out);
    }

    @Override
    public final String getName3() {
        return toText();
    }

    @Override
    public final byte getOpcodeSize() {
        return getOptionFlags();
    }

    /**
     * Tokens built on this base are never terminal, and subclasses cannot change that.
     */
    @Override
    public final boolean isTerminal() {
        return false;
    }
}
