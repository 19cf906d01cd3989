/* Stand-in for de.schlichtherle.license.prn, a class the obfuscator planted in the TrueLicense package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package de.schlichtherle.license;

public final class prn {

    public static String l(String text) {
        return text;
    }
}
