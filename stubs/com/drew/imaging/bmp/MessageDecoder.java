/* Stand-in for com.drew.imaging.bmp.MessageDecoder, a class the obfuscator planted in the metadata-extractor package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.drew.imaging.bmp;

public final class MessageDecoder {

    public static String decode(String text) {
        return text;
    }
}
