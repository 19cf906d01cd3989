/*
 * Base for byte-level text scanners, holding encoding codes and a factory that maps a code to a
 * concrete scanner. Two final helpers call the subclass's scan with its flag set to false or true.
 * isLatin1 stands apart and tests whether a string survives an ISO-8859-1 round trip.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class TextEncoding implements ByteDecoder
{
    public static final int ENCODING_UNKNOWN = -1;
    public static final int ENCODING_MOTOROLA = 3;
    public static final int ENCODING_INTEL = 4;
    public static final int ENCODING_SINGLE_BYTE = 0;
    public static final int ENCODING_UTF8 = 1;
    public static final int ENCODING_UTF16 = 2;
    public static final int ENCODING_UNDEFINED = 5;

    public static final boolean isLatin1(String text)
    {
        try {
            // getBytes replaces characters outside ISO-8859-1 with '?', so the round trip changes
            // them: 'é' passes but '€' fails.
            String latin1Text = new String(text.getBytes("ISO-8859-1"), "ISO-8859-1");
            return text.equals(latin1Text);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(MessageTable.text(""), e);
        }
    }

    public abstract int scan(byte[] data, int startPos, boolean stopOnDelimiter) throws AppException;

    public final int findTerminator(byte[] bytes, int startIndex) throws AppException {
        return scan(bytes, startIndex, false);
    }

    public final int findAlignedTerminator(byte[] bytes, int startIndex) throws AppException {
        return scan(bytes, startIndex, true);
    }

    private static int findWideTerminator(byte[] bytes, int startIndex) {
        // Steps two bytes at a time from startIndex and returns the first zero pair at an even
        // distance from it, or -1. From index 0, [41 00 00 00] gives 2, while [41 00 00 42] gives
        // -1.
        for (int i = startIndex; i < bytes.length - 1; i += 2) {
            int b1 = bytes[i] & 0xff;
            int b2 = bytes[i + 1] & 0xff;
            if (b1 == 0 && b2 == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Codes 1 and 2 both yield a Utf16ByteOrderScanner. An unknown code throws AppException with
     * the code appended.
     */
    public static TextEncoding of(int encodingType) throws AppException {
        switch (encodingType) {
            case ENCODING_SINGLE_BYTE: return new NullTerminatorFinder(null);
            case ENCODING_UTF8:
            case ENCODING_UTF16: return new Utf16ByteOrderScanner();
            case ENCODING_UNDEFINED: return new Utf8Validator();
            case ENCODING_MOTOROLA: return new SizedWrapper(77);
            case ENCODING_INTEL: return new SizedWrapper(73);
            default: throw new AppException(com.drew.metadata.nUl.l("") + encodingType);
        }
    }

    /**
     * The constructor is package-private, so only classes in this package can extend this one; the
     * tag is not stored.
     */
    TextEncoding(AccessTag tag) {
    }
}
