/* Stand-in for jj2000.j2k.util.AuX, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class): the base-2 logarithm its callers use to check and size
   powers of two (TileSpecParser, WaveletTileDecoder). */
package jj2000.j2k.util;

public class AuX {

    /** Returns floor(log2(x)); x must be positive. */
    public static int l(int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(Integer.toString(x));
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
