/*
 * Splits ASCII field bytes into Java strings at NUL bytes, and turns a string back into bytes with
 * one trailing NUL. A single string comes back as a String, and several come back as a String[].
 */
package unnamed;

import java.util.ArrayList;

/**
 * The TIFF field type ASCII (type 2): NUL-terminated strings, one or more in a field.
 */
public class AsciiEntry extends ExifEntryBase {
    public static final AsciiEntry q = new AsciiEntry(2, "ASCII");

    public AsciiEntry(int tagType, String name) {
        super(tagType, 1, name);
    }

    public Object getObject(TagContext context) {
        byte[] bytes = getBytes2(context);
        ArrayList strings = new ArrayList();
        int start = 0;
        // Example: bytes a b 0 c d 0 give {"ab", "cd"}, a b 0 gives "ab", and an empty field gives
        // an empty array.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                strings.add(new String(bytes, start, i - start));
                start = i + 1;
            }
        }
        if (start < bytes.length) {
            strings.add(new String(bytes, start, bytes.length - start));
        }
        if (strings.size() == 1) {
            return strings.get(0);
        }
        return strings.toArray(new String[strings.size()]);
    }

    public byte[] toBytes(Object value, int byteOrder) throws ByteConversionException {
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (!(value instanceof String)) {
            throw new ByteConversionException(String.valueOf(value) + ": " + ErrorReporter.describe(value));
        }
        byte[] text = ((String) value).getBytes();
        // The array is one byte longer than the text, and that last byte stays zero as the
        // terminator; for example, "Hi" becomes H, i, 0.
        byte[] bytes = new byte[text.length + 1];
        System.arraycopy(text, 0, bytes, 0, text.length);
        return bytes;
    }
}
