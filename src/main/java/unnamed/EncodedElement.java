package unnamed;

/**
 * Base of the formula tokens that steer the formula rather than give an operand (attributes, jumps, spaces):
 * {@link #write} and {@link #getLabel} stand for the token's writing and text. They have no operand class.
 */
public abstract class EncodedElement extends Item2 implements RawItem {

    public abstract void write(DataSink dataSink);

    public abstract String getLabel();

    /** The operand class added to the tag when the token is written. */
    protected final int getTypeOffset() {
        // Comes from the mode value; these tokens have no operand class of their own.
        return getModeValue();
    }

    @Override
    public final void writeTo(DataSink out) {
        write(out);
    }

    @Override
    public String getName3() {
        return getLabel();
    }

    @Override
    public final byte getOpcodeSize() {
        // These tokens have no opcode size; asking for one is an error naming the class.
        throw new IllegalStateException(getClass().getName());
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }
}
