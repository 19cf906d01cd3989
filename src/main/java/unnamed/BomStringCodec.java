/*
 * Converts a tag value between a Java string and a byte array whose first bytes name the character
 * set of the rest. On reading, byte and undefined fields are matched against the headers in
 * knownCharsets, and the remainder is decoded with the charset of the first match. On writing,
 * text is stored behind the ASCII header when it survives a US-ASCII round trip, and as UTF-8
 * otherwise. Both directions share the same ByteStringPair table of header bytes and charset
 * names.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class BomStringCodec extends Item {
    /**
     * Each pair holds the header bytes that mark a charset and the charset name passed to String
     * and getBytes; this eight-byte header is also what encode writes in front of ASCII text.
     */
    private static final ByteStringPair asciiCharset = new ByteStringPair(new byte[]{0x41, 0x53, 0x43, 0x49, 0x49, 0, 0, 0}, "US-ASCII");

    private static final ByteStringPair zeroPrefixCharset = new ByteStringPair(new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, "ISO-8859-1");

    /**
     * An empty header: with this pair, encode emits the UTF-8 bytes with nothing in front.
     */
    private static final ByteStringPair utf8Charset = new ByteStringPair(new byte[0], "UTF-8");

    private static final ByteStringPair utf16Charset = new ByteStringPair(new byte[]{0x55, 0x4E, 0x49, 0x43, 0x4F, 0x44, 0x45, 0}, PixelReader.decode(""));
    /**
     * Array order is the matching order in evaluate: the first entry whose header starts the data
     * wins.
     */
    private static final ByteStringPair[] knownCharsets = {asciiCharset, utf16Charset, utf8Charset, zeroPrefixCharset};

    public boolean isOptional() {
        return true;
    }

    public Object evaluate(TagContext context)
            throws ConfigException {
        // Fields of type AsciiEntry.q are read by that type itself, with no header handling.
        if (context.fieldType == AsciiEntry.q) {
            return AsciiEntry.q.getObject(context);
        }
        if ((context.fieldType == ByteEntry.q) || (context.fieldType == UndefinedEntry.q)) {
            byte[] bytes = context.fieldType.getBytes2(context);
            // Data shorter than eight bytes cannot hold a full header, so the whole array is read
            // as US-ASCII; a 5-byte field becomes a 5-character string.
            if (bytes.length < 8) {
                try {
                    return new String(bytes, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    throw new ConfigException(PixelReader.decode(""));
                }
            }
            for (int j = 0; j < knownCharsets.length; j++) {
                ByteStringPair charset = knownCharsets[j];
                if (!StreamBase.startsWith(bytes, 0, charset.data, 0, charset.data.length))
                    continue;
                try {
                    // The header bytes are skipped: with an 8-byte header and 20 bytes of data,
                    // the characters come from bytes 8 to 19.
                    return new String(bytes, charset.data.length, bytes.length - charset.data.length, charset.label);
                } catch (UnsupportedEncodingException e) {
                    throw new ConfigException(e.getMessage(), e);
                }
            }
            // No header matched, so all the bytes, including the first eight, are read as plain
            // US-ASCII.
            try {
                return new String(bytes, "US-ASCII");
            } catch (UnsupportedEncodingException e) {
                throw new ConfigException(ValueNames.decode(""));
            }
        }
        // Any other field type is reported with its type, value offset and length before the read
        // fails.
        ErrorReporter.reportValue(ValueNames.decode(""), context.fieldType);

        ErrorReporter.reportValue(PixelReader.decode(""), context.valueOffset);

        ErrorReporter.reportObject(ValueNames.decode(""), context.getLength());

        ErrorReporter.reportEntry(PixelReader.decode(""), context.fieldType);

        throw new ConfigException(ValueNames.decode(""));
    }

    public BomStringCodec(String name, int tagId, ExifEntryBase entryType, int length, Tag tag) {
        super(name, tagId, entryType, length, tag);
    }

    public BomStringCodec(String name, int tagId, ExifEntryBase[] entryTypes, int length, Tag tag) {
        super(name, tagId, entryTypes, length, tag);
    }

    public byte[] encode(ExifEntryBase entryType, Object value, int byteOrder)
            throws ByteConversionException {
        // Only String values can be encoded; anything else is rejected with a message built from
        // the value and its description.
        if (!(value instanceof String)) {
            throw new ByteConversionException(PixelReader.decode("") + value + ValueNames.decode("") + ErrorReporter.describe(value) + PixelReader.decode(""));
        }

        String text = (String) value;
        try {
            // getBytes with US-ASCII replaces each character it cannot map with '?', so "é"
            // becomes a single '?' byte, and the round trip below then yields "?" rather than the
            // input text.
            byte[] asciiBytes = text.getBytes(asciiCharset.label);

            String roundTrip = new String(asciiBytes, asciiCharset.label);
            // Plain ASCII is used when the text survives the round trip, UTF-8 otherwise
            if (roundTrip.equals(text)) {
                // Example: "abc" gives 3 bytes plus the 8-byte header, an 11-byte result with the
                // text starting at index 8.
                byte[] asciiResult = new byte[asciiBytes.length + asciiCharset.data.length];

                System.arraycopy(asciiCharset.data, 0, asciiResult, 0, asciiCharset.data.length);

                System.arraycopy(asciiBytes, 0, asciiResult, asciiCharset.data.length, asciiBytes.length);

                return asciiResult;
            }
            // For "é" this gives the two bytes 0xC3 0xA9; since utf8Charset has an empty header,
            // those two bytes are the whole result.
            byte[] utf8Bytes = text.getBytes(utf8Charset.label);

            byte[] utf8Result = new byte[utf8Bytes.length + utf8Charset.data.length];

            System.arraycopy(utf8Charset.data, 0, utf8Result, 0, utf8Charset.data.length);

            System.arraycopy(utf8Bytes, 0, utf8Result, utf8Charset.data.length, utf8Bytes.length);

            return utf8Result;
        } catch (UnsupportedEncodingException e) {
            // A missing charset surfaces as ByteConversionException, with the underlying exception
            // attached as its cause.
            throw new ByteConversionException(e.getMessage(), e);
        }
    }
}
