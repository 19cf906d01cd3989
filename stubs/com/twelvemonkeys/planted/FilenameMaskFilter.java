/* Decoder host for the string decoder that the obfuscator planted on com.twelvemonkeys.io.FilenameMaskFilter. The library itself uses
   that served class, so the callers import this host instead and the served class stays as it is. The hidden strings
   stay hidden: the decoder returns its argument. */
package com.twelvemonkeys.planted;

public final class FilenameMaskFilter {

    public static String l(String text) {
        return text;
    }
}
