package unnamed;

import com.twelvemonkeys.planted.StringUtil;

/**
 * Converts between bytes and their textual bit representation ('0' and '1').
 */
public class BinaryCodec implements Decoder2, ByteTransform {

    private static final byte[] EMPTY_BYTES = new byte[0];

    private static final char[] EMPTY_CHARS = new char[0];

    private static final int[] BIT_MASKS = new int[]{0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80};

    private static final int BIT0_MASK = 0x1;

    private static final int BIT1_MASK = 0x2;

    private static final int BIT2_MASK = 0x4;

    private static final int BIT3_MASK = 0x8;

    private static final int BIT4_MASK = 0x10;

    private static final int BIT5_MASK = 0x20;

    private static final int BIT6_MASK = 0x40;

    private static final int BIT7_MASK = 0x80;

    private static boolean isEmpty(final byte[] bytes) {
        return (bytes == null) || (bytes.length == 0);
    }

    /**
     * Converts an array of '1' and '0' characters to bytes, eight characters
     * per byte, with the high order bit first.
     * @param source characters '1' and '0'
     * @return the decoded bytes, or an empty array for null or empty input
     * @see #bytesToBitChars(byte[])
     */
    public static byte[] charBitsToBytes (final char[] source) {
        if ((source == null) || (source.length == 0)) {
            return EMPTY_BYTES;
        }

        final byte[] result = new byte[source.length >> 3];
        int j = 0;
        /* process 8 bits per output byte at a time */
        for (int i = source.length - 1; j < result.length; i -= 8, ++j) {
            for (int b = 0; b < BinaryCodec.BIT_MASKS.length; b++) {
                if (source[i - b] == '1') {
                    result[j] |= BinaryCodec.BIT_MASKS[b];
                }
            }
        }
        return result;
    }

    /**
     * Converts an array of ASCII '1' and '0' bytes to bytes, eight input
     * bytes per output byte, with the high order bit first.
     * @param source ASCII coded '1's and '0's
     * @return the decoded bytes, or an empty array for null or empty input
     * @see #bytesToAsciiBits(byte[])
     */
    public static byte[] asciiBitsToBytes (final byte[] source) {
        if (isEmpty(source)) {
            return EMPTY_BYTES;
        }

        final byte[] result = new byte[source.length >> 3];
        int j = 0;
        /* process 8 bits per output byte at a time */
        for (int i = source.length - 1; j < result.length; i -= 8, ++j) {
            for (int b = 0; b < BinaryCodec.BIT_MASKS.length; b++) {
                if (source[i - b] == '1') {
                    result[j] |= BinaryCodec.BIT_MASKS[b];
                }
            }
        }
        return result;
    }

    /**
     * Converts an array of bytes to ASCII '0' and '1' bytes, where each
     * byte becomes eight output bytes.
     * @param bytes array of bytes to encode
     * @return elements as ASCII coded binary (either '0' or '1')
     */
    public static byte[] bytesToAsciiBits (final byte[] bytes) {
        if (isEmpty(bytes)) {
            return EMPTY_BYTES;
        }

        final byte[] result = new byte[bytes.length << 3];
        int j = 0;
        for (int i = result.length - 1; j < bytes.length; i -= 8, ++j) {
            for (int b = 0; b < BinaryCodec.BIT_MASKS.length; b++) {
                if ((bytes[j] & BinaryCodec.BIT_MASKS[b]) == 0) {
                    result[i - b] = '0';
                } else {
                    result[i - b] = '1';
                }
            }
        }
        return result;
    }

    /**
     * Converts an array of bytes to '0' and '1' characters, where each
     * byte becomes eight characters.
     * @param bytes array of bytes to encode
     * @return char[] elements as binary characters (either '0' or '1')
     */
    public static char[] bytesToBitChars (final byte[] bytes) {
        if (isEmpty(bytes)) {
            return EMPTY_CHARS;
        }

        final char[] result = new char[bytes.length << 3];
        int j = 0;
        for (int i = result.length - 1; j < bytes.length; i -= 8, ++j) {
            for (int b = 0; b < BinaryCodec.BIT_MASKS.length; b++) {
                if ((bytes[j] & BinaryCodec.BIT_MASKS[b]) == 0) {
                    result[i - b] = '0';
                } else {
                    result[i - b] = '1';
                }
            }
        }
        return result;
    }

    /**
     * Converts an array of bytes to a string of '0' and '1' characters.
     * @param bytes array of bytes to encode
     * @return a string of 0 or 1's representing a binary bit string
     */
    public static String bytesToBitString (final byte[] bytes) {
        final char[] ret = bytesToBitChars(bytes);
        return new String(ret);
    }

    /**
     * Default constructor for BinaryCodec
     */
    public BinaryCodec () {
        super();
    }

    public byte[] transform (final byte[] pArray) {
        return bytesToAsciiBits(pArray);
    }

    public byte[] decode (final byte[] pArray) {
        return asciiBitsToBytes(pArray);
    }

    public Object encode (final Object pObject)throws ProcessingException {
        if (!(pObject instanceof byte[])) {
            throw new ProcessingException(DoubleFormatter.decode((""
                                                            )));
        }
        final byte[] b = (byte[])pObject;
        return bytesToBitChars(b);
    }

    public Object decode (final Object pObject)throws StringDecoder {
        if (pObject == null) {
            return EMPTY_BYTES;
        } else if (pObject instanceof byte[]) {
            return decode((byte[])pObject);
        } else if (pObject instanceof char[]) {
            return charBitsToBytes((char[])pObject);
        } else if (pObject instanceof String) {
            return charBitsToBytes(((String)pObject).toCharArray());
        } else {
            throw new StringDecoder(StringUtil.l_3((
                                                       "")));
        }
    }

    public byte[] stringToBytes (final String s) {
        if (s == null) {
            return EMPTY_BYTES;
        }
        return charBitsToBytes(s.toCharArray());
    }
}
