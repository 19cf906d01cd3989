/*
 * Describes a byte-valued entry, passing 1 as the base's second argument. getObject returns a
 * boxed Byte when the record has exactly one value and defers to getBytes2 otherwise. toBytes
 * accepts a Byte or a byte[] and throws ByteConversionException for anything else.
 */
package unnamed;

public class ByteValueDescriptor extends ExifEntryBase {
    public ByteValueDescriptor(final int tagTypeIn, final String tagName) {
        super(tagTypeIn, 1, tagName);
    }

    public Object getObject(final TagContext record) {
        if (record.count == 1) {
            return new Byte(record.valueOffsetBytes[0]);
        }
        return getBytes2(record);
    }
    public byte[] toBytes(final Object value,final int i) throws ByteConversionException {
        if (value instanceof Byte) {
            return new byte[] {((Byte)value).byteValue() };
        }
        if (value instanceof byte[]) {
            // Returns the caller's array itself, so changes to the result show up in that array.
            return (byte[])value;
        }
        throw new ByteConversionException(com.drew.imaging.png.NuL.l("") + value + MessageText.decode("") + ErrorReporter.describeType(value) + com.drew.imaging.png.NuL.l(""));
    }
}
