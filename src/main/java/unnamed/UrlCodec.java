package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class UrlCodec implements ByteTransform, Decoder2, BinaryEncoder, BinaryDecoder {

    //Bit set that specifies the characters that are left unescaped
    //It is used by the encoder to determine what characters need to be encoded
    public static final BitSet SAFE_CHARS;

    //Radix used in encoding and decoding
    public static final int RADIX = 16;
    public static final byte ESCAPE_BYTE = '%';

    public String charsetName;

    //Initialize SAFE_CHARS
    static {
        //alphanum
        int LOW_ALPHABET = 97;
        int HIGH_ALPHABET = 122;
        SAFE_CHARS = new BitSet(256);
        for (int c = LOW_ALPHABET; c <= HIGH_ALPHABET; c++) {
            SAFE_CHARS.set(c);
        }

        int LOW_ALPHABET_CAP = 65;
        int HIGH_ALPHABET_CAP = 90;
        for (int c = LOW_ALPHABET_CAP; c <= HIGH_ALPHABET_CAP; c++) {
            SAFE_CHARS.set(c);
        }

        int LOW_DIGIT = 48;
        int HIGH_DIGIT = 57;
        for (int c = LOW_DIGIT; c <= HIGH_DIGIT; c++) {
            SAFE_CHARS.set(c);
        }
        //mark
        SAFE_CHARS.set('-');
        SAFE_CHARS.set('_');
        SAFE_CHARS.set('.');
        SAFE_CHARS.set('*');

        //Blank will be replaced by "+"
        SAFE_CHARS.set(' ');
    }

    /**
     * Default constructor.
     */
    public UrlCodec() {
        this("");
    }

    /**
     * Constructor
     *
     * @param charSet the default string charset to use.
     */
    public UrlCodec(String charSet) {
        charsetName = charSet;
    }

    /**
     * Percent-encodes every byte that is not in the given set of safe
     * characters; space characters become '+'.
     *
     * @param safeCharacters A BitSet of safe characters to be used by the URL encoder.
     *                       Null passed in will cause the static SAFE_CHARS to be used
     * @param bytes          array of bytes to convert to URL-safe characters
     * @return array of bytes containing URL-safe characters
     */
    public static final byte[] encodeUrl(BitSet safeCharacters, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (safeCharacters == null) {
            safeCharacters = SAFE_CHARS;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (byte b : bytes) {
            int bi = b;
            if (bi < 0) {
                bi = 256 + bi;
            }
            if (safeCharacters.get(bi)) {
                if (bi == ' ') {
                    bi = '+';
                }
                buffer.write(bi);
            } else { //convert to external encoding before hex conversion
                buffer.write(ESCAPE_BYTE);
                char hex1 = Character.toUpperCase(Character.forDigit(
                        (bi >> 4) & 0xF, RADIX));
                char hex2 = Character.toUpperCase(Character.forDigit(
                        bi & 0xF, RADIX));
                buffer.write(hex1);
                buffer.write(hex2);
            }
        }
        return buffer.toByteArray();
    }

    /**
     * Decodes an array of URL safe characters into an array of bytes
     *
     * @param urlSafe URL safe characters to convert
     * @return decoded bytes
     * @throws StringDecoder if an escape sequence is cut off
     */
    public static final byte[] percentDecode(byte[] urlSafe) throws StringDecoder {
        if (urlSafe == null) {
            return null;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (int i = 0; i < urlSafe.length; ++i) {
            int b = urlSafe[i];
            if (b == '+') {
                buffer.write(' ');
            } else if (b == ESCAPE_BYTE) {
                try {
                    int h1 = HexDigits.toDigit(urlSafe[++i]);
                    int h2 = HexDigits.toDigit(urlSafe[++i]);
                    buffer.write((char) ((h1 << 4) + h2));
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new StringDecoder(com.drew.lang.aUx.l(""), e);
                }
            } else {
                buffer.write(b);
            }
        }
        return buffer.toByteArray();
    }

    @Override
    public Object decode(Object pObject) throws StringDecoder {
        if (pObject == null) {
            return null;
        } else if (pObject instanceof byte[]) {
            return decodeBytes((byte[]) pObject);
        } else if (pObject instanceof String) {
            return decodeString((String) pObject);
        } else {
            throw new StringDecoder(StringUtil2.xorReverse((Object) "") + pObject.getClass().getName()
                    + com.drew.lang.aUx.l(""));
        }
    }

    /**
     * Decodes a byte array of URL safe characters.
     *
     * @param bytes array of URL safe characters
     * @return array of decoded bytes
     * @throws StringDecoder if an escape sequence is cut off
     */
    public byte[] decodeBytes(byte[] bytes) throws StringDecoder {
        return percentDecode(bytes);
    }

    @Override
    public Object encode(Object pObject) throws ProcessingException {
        if (pObject == null) {
            return null;
        } else if (pObject instanceof byte[]) {
            return transform((byte[]) pObject);
        } else if (pObject instanceof String) {
            return encodeString((String) pObject);
        } else {
            throw new ProcessingException(StringUtil2.xorReverse((Object) "") + pObject.getClass().getName()
                    + com.drew.lang.aUx.l(""));
        }
    }

    /**
     * Encodes a byte array and return the encoded data as a byte array
     *
     * @param bytes Data to be encoded
     * @return A byte array containing the encoded data
     */
    @Override
    public byte[] transform(byte[] bytes) {
        return encodeUrl(SAFE_CHARS, bytes);
    }

    /**
     * Decodes a string of URL safe characters using this codec's charset
     *
     * @param pString string of URL safe characters to convert
     * @return the decoded string
     * @throws StringDecoder if the charset is unsupported or an escape sequence is cut off
     */
    public String decodeString(String pString) throws StringDecoder {
        if (pString == null) {
            return null;
        }

        try {
            return decodeToString(pString, getCharset());
        } catch (UnsupportedEncodingException e) {
            throw new StringDecoder(e.getMessage(), e);
        }
    }

    /**
     * Encodes a string using this Charset.
     *
     * @param pString String to encode
     * @return An encoded string
     */
    public String encodeString(String pString) throws ProcessingException {
        if (pString == null) {
            return null;
        }
        try {
            return encodeToString(pString, getCharset());
        } catch (UnsupportedEncodingException e) {
            throw new ProcessingException(e.getMessage(), e);
        }
    }

    /**
     * Convert a string to percent encoded string
     *
     * @param sourceStr the string to be encoded
     * @param charset   the String type of the charset
     * @return the encoded string
     * @throws UnsupportedEncodingException throws where the java supported charset not found
     */
    public String encodeToString(String sourceStr, String charset) throws UnsupportedEncodingException {
        if (sourceStr == null) {
            return null;
        }
        return Base64Codec.bytesToString(transform(sourceStr.getBytes(charset)));
    }

    /**
     * Decode percent encoded string to normal string
     *
     * @param sourceStr the percent encoded string
     * @param charset   the string type of the charset
     * @return the normal string
     * @throws StringDecoder               failed to convert
     * @throws UnsupportedEncodingException throws where the java supported charset not found
     */
    public String decodeToString(String sourceStr, String charset) throws StringDecoder, UnsupportedEncodingException {
        if (sourceStr == null) {
            return null;
        }
        return new String(decodeBytes(Base64Codec.stringToBytes(sourceStr)), charset);

    }

    /**
     * Get the name of the charset set for this decoder.
     *
     * @return String The name of the charset set for this decoder
     */
    public String getCharsetName() {
        return charsetName;
    }

    /**
     * Get the charset set for this decoder
     *
     * @return The name of the charset
     */
    public String getCharset() {
        return charsetName;
    }
}
