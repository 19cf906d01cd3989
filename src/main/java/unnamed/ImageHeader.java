/*
 * Parses the fixed header at the start of a stream. It reads 32 bytes, checks a 64-bit signature,
 * picks a Layout from byte 30, then reads the rest of one block of that layout and takes six ints
 * from fixed offsets. A wrong signature or a short read raises an exception, and two other
 * recognised signatures get their own exception types. The whole block is kept so that readTable
 * can later read 109 ints from it, and the constructor consumes exactly one block from the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ImageHeader {
    private final Layout format;
    private final int offsetA;
    private final int countA;
    private final int countB;
    private final int sizeA;
    private final int sizeB;
    private final int sizeC;
    private final byte[] headerBytes;

    public ImageHeader(InputStream is) throws IOException {
        // The first 32 bytes hold the signature and byte 30, which is enough to choose the layout
        // before the full block size is known.
        byte[] bytes = new byte[32];
        int bytesRead = StreamUtil.readFully(is, bytes);
        if (bytesRead != 32) {
            throw truncatedError(bytesRead, 32);
        } else {
            long signature = ByteWriter.getLong(bytes, 0);
            // Any other signature is an error; the two checks below only decide which exception is
            // thrown.
            if (signature != -2226271756974174256L) {
                byte[] nilGuid = BlockConstants.FOREIGN_SIGNATURE;
                if (bytes[0] == nilGuid[0] && bytes[1] == nilGuid[1] && bytes[2] == nilGuid[2] && bytes[3] == nilGuid[3]) {
                    throw new TextException(ErrorMessages2.decodeString(""));
                }

                // Bits 52 to 54 are cleared before comparing, so signatures that differ only in
                // those bits match.
                if ((signature & ~0x70000000000000L) == 4503608217567241L) {
                    throw new IllegalArgumentException(com.drew.imaging.jpeg.AUx.l(""));
                }

                throw new IOException(ErrorMessages2.decodeString("") + toHex(signature) + com.drew.imaging.jpeg.AUx.l("") + toHex(-2226271756974174256L));
            } else {
                // Only the values 9 and 12 are accepted; any other byte aborts with an IOException
                // that includes the value.
                switch(bytes[30]) {
                case 9:
                    this.format = BlockConstants.LAYOUT_SHIFT_9;
                    break;
                case 12:
                    this.format = BlockConstants.LAYOUT_SHIFT_12;
                    break;
                default:
                    throw new IOException(ErrorMessages2.decodeString("") + bytes[30] + com.drew.imaging.jpeg.AUx.l(""));
                }

                // The buffer spans a whole block; the 32 bytes already read are copied to its
                // start and only the remainder comes from the stream.
                this.headerBytes = new byte[this.format.getBlockSize()];
                System.arraycopy(bytes, 0, this.headerBytes, 0, bytes.length);
                int remainderRead = StreamUtil.readFully(is, this.headerBytes, bytes.length, this.headerBytes.length - bytes.length);
                if (remainderRead + bytesRead != this.format.getBlockSize()) {
                    throw truncatedError(remainderRead, this.format.getBlockSize());
                } else {
                    // All six values come from the buffered block at fixed offsets; bytes 52 to 59
                    // are skipped.
                    this.offsetA = readIntAt(44, this.headerBytes);
                    this.countA = readIntAt(48, this.headerBytes);
                    this.countB = readIntAt(60, this.headerBytes);
                    this.sizeA = readIntAt(64, this.headerBytes);
                    this.sizeB = readIntAt(68, this.headerBytes);
                    this.sizeC = readIntAt(72, this.headerBytes);
                }
            }
        }
    }

    /**
     * Decodes a string by XOR-ing its characters, from the last one back,
     * with two alternating keys.
     */
    public static String decodeString(Object coded) {
        int seed = 2 << 3 ^ (3 ^ 5);
        String str = (String) coded;
        char[] strA = new char[str.length()];
        int shift = (3 ^ 5) << 4 ^ 3;
        int mask = 5 << 4 ^ (3 << 2 ^ 3);
        // Walks from the last character back, using mask for the last character and shift for the
        // one before it, alternating; the break ends odd-length strings.
        int i = strA.length - 1;
        while (i >= 0) {
            strA[i] = (char) (str.charAt(i) ^ mask);
            i--;
            if (i < 0) {
                break;
            }
            strA[i] = (char) (str.charAt(i) ^ shift);
            i--;
        }
        return new String(strA);
    }

    private static IOException truncatedError(int bytesRead, int bytesExpected) {
        // A negative count from readFully is reported as zero.
        if (bytesRead < 0) {
            bytesRead = 0;
        }

        String cannotPluralize = ErrorMessages2.decodeString("");
        String pluralized = cannotPluralize + (bytesRead == 1 ? "" : "");
        return new IOException(com.drew.imaging.jpeg.AUx.l("") + bytesRead + pluralized + ErrorMessages2.decodeString("") + bytesExpected + com.drew.imaging.jpeg.AUx.l(""));
    }

    private static String toHex(long l) {
        return new String(HexDump.longToHexChars(l));
    }

    public Layout getFormat() {
        return this.format;
    }

    public int getSizeA() {
        return this.sizeA;
    }

    public int getSizeB() {
        return this.sizeB;
    }

    public int getSizeC() {
        return this.sizeC;
    }

    public int getOffsetA() {
        return this.offsetA;
    }

    public int getCountA() {
        return this.countA;
    }

    public int getCountB() {
        return this.countB;
    }

    public int[] readTable() {
        int[] result = new int[109];
        // 109 ints of 4 bytes from offset 76 cover bytes 76 to 511 of the header block.
        int offset = 76;

        for(int i = 0; i < 109; ++i) {
            result[i] = ByteWriter.getInt(this.headerBytes, offset);
            offset += 4;
        }

        return result;
    }

    private static int readIntAt(int index, byte[] bytes) {
        return ByteWriter.getInt(bytes, index);
    }

    /**
     * Returns the text unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
