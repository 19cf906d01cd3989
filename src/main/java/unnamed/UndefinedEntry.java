package unnamed;

/**
 * The TIFF field type UNDEFINED (type 7): bytes whose meaning the tag defines.
 */
public class UndefinedEntry extends ByteValueDescriptor {
    public static final UndefinedEntry q = new UndefinedEntry();

    public UndefinedEntry() {
        super(7, "Undefined");
    }
}
