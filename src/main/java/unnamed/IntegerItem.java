/*
 * Holds one unsigned 16-bit constant, built either from a value checked to the range or by reading
 * an unsigned short from the token stream. It writes back as its code byte, then the two-byte
 * value.
 */
package unnamed;

/**
 * Formula token of an integer constant from 0 to 65535 (code 0x1E).
 */
public final class IntegerItem extends Item2 {

    public static final byte CODE = 0x1e;
    /**
     * One code byte plus the two bytes of the value.
     */
    private static final int SIZE = 3;
    private final int value;

    public IntegerItem(Input2 in) {
        this(in.readUnsignedShort());
    }

    public IntegerItem(int value) {
        if (value < 0 || value > 0xFFFF) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public byte getOpcodeSize() {
        return OP_SCALE;
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeByteValue(CODE + getModeValue());
        out.writeShortValue(getValue());
    }

    @Override
    public String getName3() {
        return String.valueOf(getValue());
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
