/*
 * Record block holding one short value, with tag 4174 and a two-byte body written by writeBody. It
 * can be built empty or read from a DataReader, and clone copies the value into a new instance.
 */
package unnamed;

import solvazo.IconResources;

public final class ShortAttribute extends SizedBlock {

    @Override
    public short getTag() {
        return ATTRIBUTE_ID;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    private short value;

    public ShortAttribute() {
    }

    public ShortAttribute(DataReader in) {
        value = in.readShort();
    }

    @Override
    public String toString() {
        // The text is built from looked-up labels, the value in hex and in decimal, and a system
        // property whose key also comes from a lookup.
        StringBuffer buf = new StringBuffer();
        buf.append(ChoiceLabel.decodeString(""));
        buf
                .append(IconResources.lookup("")).append(
                        ChoiceLabel.decodeString("")).append(
                        HexDump.shortToHex(getValue())).append(
                        IconResources.lookup("")).append(getValue()).append(
                        ChoiceLabel.decodeString(""));
        buf.append(System.getProperty(IconResources.lookup("")));
        buf.append(ChoiceLabel.decodeString(""));
        return buf.toString();
    }

    @Override
    public Object clone() {
        ShortAttribute clone = new ShortAttribute();
        clone.value = this.value;
        return clone;
    }

    @Override
    public void writeBody(DataSink out) {
        out.writeShortValue(value);
    }

    public void setValue(short value) {
        this.value = value;
    }

    public short getValue() {
        return value;
    }

    public static final short ATTRIBUTE_ID = 4174;
}
