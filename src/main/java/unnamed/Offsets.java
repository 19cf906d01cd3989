/*
 * Seven fixed offset codes, with a lookup that maps each code to label text and a membership test
 * over the same seven values. isValid is true for exactly the codes describe accepts, so it can
 * guard describe against its IllegalArgumentException. A string decoder XORs characters with two
 * alternating keys.
 */
package unnamed;

public class Offsets {
    public static final int OFFSET_ZERO = 0;
    public static final int OFFSET_SEVEN = 7;
    public static final int OFFSET_FIFTEEN = 15;
    public static final int OFFSET_TWENTY_THREE = 23;
    public static final int OFFSET_TWENTY_NINE = 29;
    public static final int OFFSET_THIRTY_SIX = 36;
    public static final int OFFSET_FORTY_TWO = 42;

    public static final String describe(int flag) {
        switch (flag) {
            case 0: return ParserFactory.unmaskText("");
            case 7: return ValueNames.text("");
            case 15: return ParserFactory.unmaskText("");
            case 23: return ValueNames.text("");
            case 29: return ParserFactory.unmaskText("");
            case 36: return ValueNames.text("");
            case 42: return ParserFactory.unmaskText("");
            default:
                // Any other code, such as 8, throws with the code placed in the message.
                throw new IllegalArgumentException(ValueNames.text("") + flag + ParserFactory.unmaskText(""));
        }
    }


    public static String unscramble(Object str) {
        // The argument must be a String, or this throws ClassCastException.
        String s = (String)str;
        int length;
        char[] ca = new char[(length = s.length())];
        int key1 = (3 ^ 5) << 4 ^ 3;    // 99
        int key2 = 5 << 4;              // 80

        // The last character always takes key1, so which key a position gets depends on the
        // length: for length 3, indexes 2 and 0 use key1 and index 1 uses key2.
        int index = (length)-1;

        // walk from the end, alternating key1 and key2
        while (index >= 0) {
            ca[index] = (char)(s.charAt(index) ^ key1);
            index--;
            if (index < 0) {
                break;
            }
            ca[index] = (char)(s.charAt(index) ^ key2);
            index--;
        }
        return new String(ca);
    }

    public static final boolean isValid(int flag) {
        switch (flag) {
            case 0:
            case 7:
            case 15:
            case 23:
            case 29:
            case 36:
            case 42:
                return true;

            default:
                return false;
        }
    }
}
