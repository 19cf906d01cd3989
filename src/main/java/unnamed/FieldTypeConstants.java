package unnamed;

/**
 * The TIFF field types that tag definitions and writers name. (Item's second constants interface: the name
 * ValueHolder it used stands for a class of the linear algebra code.)
 */
public interface FieldTypeConstants {
    /**
     * FIELD_TYPES lists these in TIFF type-code order 1 to 12, so the type at index i has code i +
     * 1; a new type must keep that order.
     */
    ExifEntryBase FIELD_TYPE_LONG = new IntArrayTag(4, "Long");
    ExifEntryBase FIELD_TYPE_BYTE = ByteEntry.q;
    ExifEntryBase FIELD_TYPE_ASCII = AsciiEntry.q;
    /**
     * The second argument matches the type's size in bytes under TIFF: 2 for Short, 8 for a
     * Rational's two longs.
     */
    ExifEntryBase FIELD_TYPE_SHORT = new NumericEntry(3, 2, "Short");
    ExifEntryBase FIELD_TYPE_RATIONAL = new NumericEntry(5, 8, "Rational");
    ExifEntryBase FIELD_TYPE_SBYTE = new ByteValueDescriptor(6, "SByte");
    ExifEntryBase FIELD_TYPE_UNDEFINED = UndefinedEntry.q;
    ExifEntryBase FIELD_TYPE_SSHORT = new NumericEntry(8, 2, "SShort");
    ExifEntryBase FIELD_TYPE_SLONG = new IntArrayTag(9, "SLong");
    ExifEntryBase FIELD_TYPE_SRATIONAL = new NumericEntry(10, 8, "SRational");
    ExifEntryBase FIELD_TYPE_FLOAT = new NumericEntry(11, 4, "Float");
    ExifEntryBase FIELD_TYPE_DOUBLE = new NumericEntry(12, 8, "Double");

    /** All field types, for looking one up by its type code. */
    ExifEntryBase[] FIELD_TYPES = {FIELD_TYPE_BYTE, FIELD_TYPE_ASCII, FIELD_TYPE_SHORT, FIELD_TYPE_LONG,
            FIELD_TYPE_RATIONAL, FIELD_TYPE_SBYTE, FIELD_TYPE_UNDEFINED, FIELD_TYPE_SSHORT, FIELD_TYPE_SLONG,
            FIELD_TYPE_SRATIONAL, FIELD_TYPE_FLOAT, FIELD_TYPE_DOUBLE};
}
