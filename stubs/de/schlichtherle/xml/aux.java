/* Stand-in for de.schlichtherle.xml.aux, a class the obfuscator planted in the TrueLicense package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package de.schlichtherle.xml;

public final class aux {

    public static String l(String text) {
        return text;
    }
}
