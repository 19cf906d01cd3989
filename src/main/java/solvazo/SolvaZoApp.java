/*
 * The entry point, which hands the command-line arguments to SolvaZoMain.start. The class also
 * holds a character-decoding helper and two helpers that return their text unchanged.
 */
package solvazo;

public class SolvaZoApp {

    public static void main(String[] args) {
    	SolvaZoMain.start(args);
    }

    // XOR decoding, alternating two keys from the end of the string
    public static String decode(Object obj) {
        int unusedKey = 2 ^ 5;
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int alternateKey = 1 << 3 ^ 4;
        int index = length - 1;
        int lastKey = 4 << 4 ^ (3 ^ 5) << 1;
        // Characters are handled in pairs from the end, so for an even length index 0 gets
        // alternateKey, and for an odd length it gets lastKey.
        while (index >= 0) {
            chars[index] = (char) (str.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (str.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String label(String text) {
        return text;
    }
}
