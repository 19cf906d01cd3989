/*
 * Reads a two-byte byte order mark to set byteOrder, then scans the units after it with the
 * parent's rules.
 */
package unnamed;

public class Utf16ByteOrderScanner extends ByteOrderedScanner {

    public Utf16ByteOrderScanner() {
        super(BIG_ENDIAN);
    }

    @Override
    public int scan(byte[] data, int offset, boolean returnValueForUnexpectedEnd) throws AppException {
        int i = offset;

        if (i >= data.length - 1) {
            throw new AppException(ScannerText.decodeString(""));
        }
        int b1 = data[i++] & 255;
        int b2 = data[i++] & 255;

        // FF FE selects little-endian and FE FF selects big-endian; any other pair throws.
        if (b1 == 0xFF && b2 == 0xFE) {
            byteOrder = LITTLE_ENDIAN;
        } else if (b1 == 0xFE && b2 == 0xFF) {
            byteOrder = BIG_ENDIAN;
        } else {
            throw new AppException(com.drew.imaging.webp.nuL.l(""));
        }

        // byteOrder stays set afterwards, so isEndOfSegments on this instance uses the detected
        // order.
        return super.scan(data, i, returnValueForUnexpectedEnd);
    }
}
