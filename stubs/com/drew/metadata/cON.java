/* Stand-in for com.drew.metadata.cON, a class the obfuscator planted in the metadata-extractor package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.drew.metadata;

public final class cON {

    public static String l(String text) {
        return text;
    }
}
