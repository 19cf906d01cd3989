/*
 * Converts a tag value between bytes and text: getObject builds a String from the bytes with the
 * platform default charset, and toBytes accepts a byte array or a String and rejects anything else
 * with ByteConversionException.
 */
package unnamed;

public class ByteArrayCodec extends ExifEntryBase {
    public ByteArrayCodec(int kind, String label) {
        super(kind, 1, label);
    }

    @Override
    public Object getObject(TagContext result) {
        return new String(getBytes2(result));
    }

    @Override
    public byte[] toBytes(Object object, int originalType) throws ByteConversionException {
        byte[] bytes;
        if ((object instanceof byte[])) {
            bytes = (byte[]) object;
        } else if ((object instanceof String)) {
            bytes = ((String) object).getBytes();
        } else {
            throw new ByteConversionException(ACUtil.decode((Object) "") + object);
        }

        return bytes;
    }
}
