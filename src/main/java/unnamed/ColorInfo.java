/*
 * The record has a two-byte body of option bits, of which only bit 0 is managed here, through
 * setValid and isValid. clone copies the options word directly instead of going through setValid.
 */
package unnamed;

/**
 * The record that says whether a sheet is protected (a flag in its lowest bit).
 */
public final class ColorInfo extends SizedBlock {
    public static final short TYPE_CODE = 0x12;

    private static final BitMask PROTECT = Cache.get(0x0001);

    private int options;

    public ColorInfo(boolean valid) {
        setValid(valid);
    }

    public void setValid(boolean valid) {
        options = PROTECT.apply(options, valid);
    }

    public boolean isValid() {
        return PROTECT.intersects(options);
    }

    @Override
    public int getBodyLength() {
        // This length must stay equal to the single short that writeBody writes.
        return 2;
    }

    @Override
    public void writeBody(DataSink target) {
        target.writeShortValue(options);
    }

    @Override
    public short getTag() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        ColorInfo copy = new ColorInfo(false);
        copy.options = options;
        return copy;
    }

    @Override
    public String toString() {
        return "[PROTECT]\n    .options = " + HexDump.intToHex(options) + "\n[/PROTECT]\n";
    }
}
