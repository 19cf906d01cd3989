/*
 * A mutable pair of 16-bit numbers stored as ints, either read from a DataReader or given
 * directly. It is written back as two shorts, four bytes in all as BYTES states.
 */
package unnamed;

public final class ShortPair {

    private int major;
    private int minor;

    public static final int BYTES = 4;

    public ShortPair(DataReader data) {
        major = data.readShort();
        minor = data.readShort();
    }

    public ShortPair(short major, short minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Accepts any int. How values outside the short range are written depends on the DataSink.
     */
    public void setMajor(int major) {
        this.major = major;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public void writeTo(DataSink sink) {
        sink.writeShortValue(major);
        sink.writeShortValue(minor);
    }
}
