/* Decoder host for the string decoder that the obfuscator planted on com.twelvemonkeys.lang.StringUtil. The library itself uses
   that served class, so the callers import this host instead and the served class stays as it is. The hidden strings
   stay hidden: the decoder returns its argument. */
package com.twelvemonkeys.planted;

public final class StringUtil {

    public static String l_3(String text) {
        return text;
    }
}
