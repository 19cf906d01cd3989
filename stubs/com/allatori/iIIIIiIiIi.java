/* Stand-in for com.allatori.iIIIIiIiIi, a class the obfuscator planted in the obfuscator package: it only hosts a string decoder.
   The served jar has no such class. The hidden strings stay hidden: the decoder returns its argument. */
package com.allatori;

public final class iIIIIiIiIi {

    public static String IIiIIIIIIi(String text) {
        return text;
    }
}
