/*
 * Holds a double constant as a formula token that is read from an input, written as a code byte
 * followed by the double, and shown as text through DoubleFormatter.
 */
package unnamed;

/**
 * Formula token of a floating point constant (code 0x1F).
 */
public final class DecimalItem extends Item2 {

    public static final byte CODE = 0x1f;
    /**
     * One code byte plus the eight bytes of the double.
     */
    private static final int SIZE = 9;
    private final double value;

    public DecimalItem(Input2 in) {
        this(in.readDouble());
    }

    public DecimalItem(double value) {
        this.value = value;
    }

    public double getValue() {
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
        // The mode value is added to the base code to form the written byte.
        out.writeByteValue(CODE + getModeValue());
        out.writeDouble(getValue());
    }

    @Override
    public String getName3() {
        return DoubleFormatter.format(getValue());
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
