package unnamed;

/** One colour of an {@link IndexedPalette}: its red, green and blue levels, kept as four bytes (the last unused). */
public final class PaletteColor {
    private final int red;
    private final int green;
    private final int blue;

    public PaletteColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Reads four bytes per colour and skips the fourth, so the reader stays on the next entry.
     */
    public PaletteColor(DataReader in) {
        this.red = in.readByte();
        this.green = in.readByte();
        this.blue = in.readByte();
        in.readByte();
    }

    /**
     * Only the three levels, with no fourth byte, unlike write.
     */
    public byte[] toBytes() {
        return new byte[]{(byte) this.red, (byte) this.green, (byte) this.blue};
    }

    public void write(DataSink out) {
        out.writeByteValue(this.red);
        out.writeByteValue(this.green);
        out.writeByteValue(this.blue);
        out.writeByteValue(0);
    }

    @Override
    public String toString() {
        // Masking with 255 shows each level in 0..255 even when it is held as a negative byte
        // value.
        return (this.red & 255) + "," + (this.green & 255) + "," + (this.blue & 255) + "\n";
    }
}
