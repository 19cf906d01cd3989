/* Stand-in for jj2000.j2k.util.prn, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class): sets every element of an array to one value
   (MqDecoder, BitOutputBuffer). */
package jj2000.j2k.util;

import java.util.Arrays;

public class prn {

    public static void l(int[] array, int value) {
        Arrays.fill(array, value);
    }

    public static void l(byte[] array, byte value) {
        Arrays.fill(array, value);
    }
}
