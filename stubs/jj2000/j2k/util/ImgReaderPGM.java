/* Stand-in for jj2000.j2k.util.ImgReaderPGM, a class the obfuscator planted in the JJ2000 (jai-imageio-jpeg2000) package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package jj2000.j2k.util;

public final class ImgReaderPGM {

    public static String decodeString(String text) {
        return text;
    }
}
