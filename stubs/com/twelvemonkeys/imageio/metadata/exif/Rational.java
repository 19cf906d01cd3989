/* Stand-in for com.twelvemonkeys.imageio.metadata.exif.Rational as this program calls it: the obfuscator planted a string decoder on the served
   class, and no class of the library uses the served one, so this copy takes its place. The hidden strings stay
   hidden: the decoder returns its argument. */
package com.twelvemonkeys.imageio.metadata.exif;

public final class Rational {

    public static String l(String text) {
        return text;
    }
}
