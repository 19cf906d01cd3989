package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;

/** Quoted-printable coding of bytes: a byte outside the printable set becomes '=' and two hex digits. */
public final class UrlCodecUtil {

    private static final byte ESCAPE = '=';

    private UrlCodecUtil() {
    }

    public static byte[] encodeBytes(BitSet printable, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            if (printable.get(b)) {
                out.write(b);
            } else {
                out.write(ESCAPE);
                out.write(Character.toUpperCase(Character.forDigit(b >> 4, 16)));
                out.write(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
            }
        }
        return out.toByteArray();
    }

    public static byte[] decodeBytes(byte[] bytes) throws DecodeException {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            if (b == ESCAPE) {
                if (i + 2 >= bytes.length) {
                    throw new DecodeException(new String(bytes, i, bytes.length - i));
                }
                int high = HexDigits.toDigit(bytes[++i]);
                int low = HexDigits.toDigit(bytes[++i]);
                out.write((high << 4) + low);
            } else {
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
