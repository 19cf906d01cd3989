/*
 * Holds four layout integers for a HeaderSource and prints each one in decimal and in hexadecimal
 * between blank lines. It also carries a static XOR string decoder and a decodeString that returns
 * its argument unchanged.
 */
package unnamed;

import java.io.PrintWriter;

public class HeaderDumper {

    // XOR-decodes the string from its end, alternating two keys
    public static String decode(final Object encoded) {
        final String text = (String) encoded;
        final int count = text.length();
        final char[] chars = new char[count];
        // The last character always takes firstKey, and the keys alternate toward the start, so
        // which key a position gets depends on whether the length is odd or even.
        final int secondKey = 4 << 3 ^ 2;
        final int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int i = count - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
    }

    public final int length, offset, size, stride;

    public final HeaderSource source;

    public HeaderDumper(final HeaderSource source, final int length, final int offset,
            final int size, final int stride) {
        this.source = source;
        this.length = length;
        this.offset = offset;
        this.size = size;
        this.stride = stride;
    }

    /**
     * Prints stride first, then length, offset and size. Each line joins a decoded label, the
     * decimal value, another label and Integer.toHexString of the same value.
     */
    public void print(final PrintWriter out) {
        out.println("");
        out.println(jj2000.j2k.util.NuL.l(""));
        out.println(DumpTextDecoder.decode((Object) "")+stride+jj2000.j2k.util.NuL.l("")+Integer.toHexString(stride)+
                    DumpTextDecoder.decode((Object) ""));
        out.println(jj2000.j2k.util.NuL.l("")+length+
                    DumpTextDecoder.decode((Object) "")+Integer.toHexString(length)+jj2000.j2k.util.NuL.l(""));
        out.println(DumpTextDecoder.decode((Object) "")+offset+jj2000.j2k.util.NuL.l("")+Integer.toHexString(offset)+DumpTextDecoder.decode(
                    (Object) ""));
        out.println(jj2000.j2k.util.NuL.l("")+size+
                    DumpTextDecoder.decode((Object) "")+Integer.toHexString(size)+jj2000.j2k.util.NuL.l(""));
        out.println("");
        out.flush();
    }

    /**
     * The writer is flushed but not closed, so System.out stays open for later output.
     */
    public void printToStdout() {
        final PrintWriter out = new PrintWriter(System.out);
        print(out);
        out.flush();
    }

    public static String decodeString(String text) {
        return text;
    }
}
