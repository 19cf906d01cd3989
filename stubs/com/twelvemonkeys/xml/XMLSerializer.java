/* Stand-in for com.twelvemonkeys.xml.XMLSerializer as this program calls it: the obfuscator planted a string decoder on the served
   class, and no class of the library uses the served one, so this copy takes its place. The hidden strings stay
   hidden: the decoder returns its argument. */
package com.twelvemonkeys.xml;

public final class XMLSerializer {

    public static String l(String text) {
        return text;
    }
}
