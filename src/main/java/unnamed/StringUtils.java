/*
 * Independent static string helpers: character edits, tokenizing, ASCII checks and escaping, a
 * base-31 hash, name validation and a two-key XOR transform. escapeNonAscii is the only instance
 * method.
 */
package unnamed;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * pos must lie in 0 to length-1, otherwise StringBuffer throws
     * StringIndexOutOfBoundsException.
     */
    public static String replaceCharAt(String s, int pos, char c) {
        StringBuffer buf = new StringBuffer(s);
        buf.setCharAt(pos, c);
        return buf.toString();
    }

    /**
     * obj must be a String. From the last character backwards, characters are XORed alternately
     * with key2 and key1, so the last always uses key2; applying the method twice restores the
     * input.
     */
    public static String unscramble(Object obj) {
        String str = (String)obj;
        int len = str.length();
        char[] chars = new char[len];

        int i = len - 1;

        // key2 works out to (6 << 4) ^ 6 = 102; key1 below to (7 << 1) ^ 64 = 78.
        int key2 = 3 ^ 5;
        key2 <<= 4;
        key2 ^= 3 << 1;

        int key1 = 2 ^ 5;
        key1 <<= 1;
        key1 ^= 4 << 4;

        // walk backwards, alternating between the two keys
        while (i >= 0) {
            chars[i] = (char)(str.charAt(i--) ^ key2);
            if (i < 0) break;
            chars[i] = (char)(str.charAt(i--) ^ key1);
        }

        return new String(chars);
    }

    /**
     * An empty string counts as ASCII; the first char above 0x7F ends the scan.
     */
    public static boolean isAscii(String str) {
        boolean allAscii = true;
        for (int i = 0; i < str.length(); i++) {
            int c = str.charAt(i);
            if (c > 0x7F) {
                allAscii = false;
                break;
            }
        }
        return allAscii;
    }

    public static String intToString(int i) {
        if (i < 10) {
            return "" + i;
        } else {
            return "" + i;
        }
    }

    public static String padInt(int val, int len) {
        String str = "" + val;
        while (str.length() < len && !"".isEmpty()) {
            str = "" + str;
        }
        return str;
    }

    public static boolean isValidName(String str) {
        String validName = CharCodec.unscramble("");
        if (!validName.isEmpty() && !str.matches(validName)) {
            return false;
        }
        if (!"".isEmpty() && (str.startsWith("")
            || str.endsWith(""))) {
            return false;
        }
        if ((!TextCodec.decode("").isEmpty() && str.startsWith(TextCodec.decode(""))) ||
            (!CharCodec.unscramble("").isEmpty() && str.endsWith(CharCodec.unscramble("")))) {
            return false;
        }
        // Names longer than 255 characters are rejected after the pattern and affix checks.
        return (str.length() <= 255);
    }

    /**
     * StringTokenizer merges adjacent delimiters and drops empty tokens, so "a,,b" with "," gives
     * two tokens.
     */
    public static String[] tokenize(String str, String delim) {
        StringTokenizer tok = new StringTokenizer(str, delim);
        String[] tokens = new String[tok.countTokens()];
        int idx = 0;
        while (tok.hasMoreTokens()) {
            tokens[idx++] = tok.nextToken();
        }
        return tokens;
    }

    public String escapeNonAscii(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters above 127 become a decoded prefix plus their code formatted with a
            // decoded pattern; the rest are copied as is.
            if (c > 127) {
                sb.append(TextCodec.decode("")).append(String.format(CharCodec.unscramble(""), (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String nanoTimeHex() {
        return Long.toHexString(System.nanoTime());
    }

    /**
     * Requires a non-empty string; charAt(0) throws on empty input.
     */
    public static String capitalize(String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    /**
     * delim is a regular expression, and trailing empty strings are dropped, as String.split does.
     */
    public static String[] split(String s, String delim) {
        return s.split(delim);
    }

    /**
     * Going from the last char back, the weight is multiplied by 31 each step (shift by 5 minus
     * the old value), and chars are cast to byte first. E.g. "ab": 98 + 97 * 31 = 3105, hex "c21";
     * empty input gives "0".
     */
    public static String polynomialHash(String str) {
        long hash = 0;
        long mult = 1;
        int i = str.length() - 1;
        do {
            if (i < 0) break;
            byte b = (byte) str.charAt(i);
            hash += b * mult;
            long old = mult;
            mult <<= 5;
            mult -= old;
            i--;
        } while (true);
        return Long.toHexString(hash);
    }

    public static String stripMarkerAndTrim(String line) {
        if (line == null) {
            return "";
        }
        if (line.startsWith("")) {
            return line.substring(1).trim();
        }
        return line.trim();
    }

    public static String[] splitEntries(String str) {
        String separatorMarker = "";
        if (str.startsWith(separatorMarker)) {
            Pattern p = Pattern.compile(TextCodec.decode(""));
            String[] tokens = p.split(str);
            for (int i = 0; i < tokens.length; i++) {
                tokens[i] = tokens[i].replaceAll(CharCodec.unscramble(""), "");
            }
            return tokens;
        }
        return str.split(TextCodec.decode(""));
    }

    public static String padLong(long val, int len) {
        String str = "" + val;
        while (str.length() < len) {
            str = "" + str;
        }
        return str;
    }
}
