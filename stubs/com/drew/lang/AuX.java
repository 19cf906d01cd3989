/* Stand-in for com.drew.lang.AuX, a class the obfuscator planted in the metadata-extractor package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.drew.lang;

public final class AuX {

    public static String l(String text) {
        return text;
    }
}
