/* Stand-in for com.twelvemonkeys.util.BeanMap as this program calls it: the obfuscator planted a string decoder on the served
   class, and no class of the library uses the served one, so this copy takes its place. The hidden strings stay
   hidden: the decoder returns its argument. */
package com.twelvemonkeys.util;

public final class BeanMap {

    public static String F(String text) {
        return text;
    }
}
