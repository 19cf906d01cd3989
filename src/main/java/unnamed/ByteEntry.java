package unnamed;

/**
 * The TIFF field type BYTE (type 1): 8-bit values.
 */
public class ByteEntry extends ByteValueDescriptor {
    /**
     * One shared instance serves every use of the BYTE type.
     */
    public static final ByteEntry q = new ByteEntry();

    public ByteEntry() {
        super(1, "Byte");
    }
}
