/* Stand-in for com.drew.imaging.tiff.AUx, a class the obfuscator planted in the metadata-extractor package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.drew.imaging.tiff;

public final class AUx {

    public static String l(String text) {
        return text;
    }
}
