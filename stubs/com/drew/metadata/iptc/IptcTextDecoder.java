/* Stand-in for com.drew.metadata.iptc.IptcTextDecoder, a class the obfuscator planted in the metadata-extractor package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.drew.metadata.iptc;

public final class IptcTextDecoder {

    public static String decodeString(String text) {
        return text;
    }
}
