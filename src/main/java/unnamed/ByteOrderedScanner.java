package unnamed;

public abstract class ByteOrderedScanner extends TextEncoding {

    public int byteOrder = BIG_ENDIAN;

    public ByteOrderedScanner(int byteOrder) {
        super(null);
        this.byteOrder = byteOrder;
    }

    /**
     * Checks the two-byte units of the data from the given offset on.
     *
     * @param data the bytes to check
     * @param offset where to start
     * @param returnValueForEmptySegments returned when a zero unit is found
     * @param returnValueForUnexpectedEnd negated and returned when the data
     * ends without a zero unit
     * @return false if a unit is invalid or incomplete
     * @throws AppException never thrown by this implementation
     */
    public boolean isEndOfSegments(byte[] data, int offset, boolean returnValueForEmptySegments, boolean returnValueForUnexpectedEnd) throws AppException {
        int i = offset;
        while (i != data.length) {
            if (i >= data.length - 1) {
                return false;
            }

            int b1 = data[i++] & 255;
            int b2 = data[i++] & 255;
            int b = byteOrder == BIG_ENDIAN ? b1 : b2;

            if (b1 == 0x0 && b2 == 0x0) {
                return returnValueForEmptySegments;
            }

            // A high byte of 0xD8 to 0xDB must be followed by a unit whose
            // high byte is 0xDC or more.
            if (b >= 0xD8) {
                if (b >= 0xDC) {
                    return false;
                }

                if (i >= data.length - 1) {
                    return false;
                }

                b1 = data[i++] & 255;
                b2 = data[i++] & 255;
                b = byteOrder == BIG_ENDIAN ? b1 : b2;
                if (b < 0xDC) {
                    return false;
                }

                continue;
            }
        }
        return !returnValueForUnexpectedEnd;
    }

    public int scan(byte[] data, int offset, boolean returnValueForUnexpectedEnd) throws AppException {
        int i = offset;
        while (i != data.length) {
            if (i >= data.length - 1) {
                throw new AppException(EncodingText.decode(""));
            }

            int b1 = data[i++] & 255;
            int b2 = data[i++] & 255;
            int b = byteOrder == BIG_ENDIAN ? b1 : b2;

            if (b1 == 0x0 && b2 == 0x0) {
                return returnValueForUnexpectedEnd ? i : i - 2;
            }

            // A high byte of 0xD8 or more must be followed by a unit whose
            // high byte is 0xDC or more.
            if (b >= 0xD8) {
                if (i >= data.length - 1) {
                    throw new AppException(com.drew.lang.aUX.l(""));
                }

                b1 = data[i++] & 255;
                b2 = data[i++] & 255;
                b = byteOrder == BIG_ENDIAN ? b1 : b2;
                if (b < 0xDC) {
                    throw new AppException(EncodingText.decode(""));
                }

                continue;
            }
        }
        return data.length;
    }
    public static final int BIG_ENDIAN = 0;
    public static final int LITTLE_ENDIAN = 1;
}
