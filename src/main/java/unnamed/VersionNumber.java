/*
 * Holds a three-part number that writeTo writes as a header byte followed by three shorts. The
 * stream constructor reads the same three unsigned shorts back. The two-argument constructor
 * stores minor plus one and getMinor subtracts one. So VersionNumber(1, 4) stores and writes 5,
 * reads back as 5, and getMinor returns 4 both times.
 */
package unnamed;

public final class VersionNumber extends CodeAttribute implements VisitableAttribute {

    public static final short TAG_CODE = 57;

    private final int major;

    private final int minor;

    private final int patch;

    private static final int DEFAULT_TYPE = 7;

    @Override
    public void writeTo(DataSink out) {
        out.writeByteValue(TAG_CODE + getLength());
        out.writeShortValue(this.major);
        out.writeShortValue(this.minor);
        out.writeShortValue(this.patch);
    }

    public VersionNumber(int major, int minor) {
        // Patch starts at 0 here, and minor is stored one higher to match the subtraction in
        // getMinor.
        this(major, minor + 1, 0);
    }

    public VersionNumber(Input2 in) {
        // Java evaluates the arguments left to right, so the stream is read as major, minor,
        // patch, the same order writeTo writes them.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
    }

    @Override
    public String toString() {
        // Prints major and the stored minor, which is one above what getMinor returns.
        String sb = com.drew.lang.aux.l((Object) "") + this.major + ArrayHashUtil.unscramble("") + this.minor + com.drew.lang.aux.l((Object) "");
        return sb;
    }

    private VersionNumber(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public byte getFlags() {
        return 32;
    }

    public int getMajor() {
        return this.major;
    }

    @Override
    public String getLabel() {
        // Throws every time, so no caller can get a label from this attribute.
        throw new RuntimeException(ArrayHashUtil.unscramble(""));
    }

    public int getMinor() {
        return this.minor - 1;
    }

    @Override
    public int getTypeCode() {
        return 7;
    }

    public String accept(AttributeVisitor visitor) {
        return visitor.visit(this);
    }
}
