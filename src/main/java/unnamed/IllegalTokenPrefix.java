/*
 * Orders objects by Comparable keys taken from a BinaryEncoder, treating a failed key extraction
 * as a tie. It also offers two static string helpers.
 */
package unnamed;

import java.util.Comparator;

public class IllegalTokenPrefix implements Comparator
{
    private final BinaryEncoder keyExtractor;

    /**
     * Both encoded keys must be mutually Comparable. A ProcessingException from encoding either
     * object makes the pair compare as 0.
     */
    public int compare(final Object o1, final Object o2)
    {
        int result = 0;

        try
        {
            final Comparable key1 = (Comparable) keyExtractor.encode(o1);
            final Comparable key2 = (Comparable) keyExtractor.encode(o2);
            result = key1.compareTo(key2);
        } catch (final ProcessingException e)
        {
            // treat uncomparable elements as equal
            result = 0;
        }

        return result;
    }

    public IllegalTokenPrefix()
    {
        keyExtractor = null;
    }

    /**
     * Casts the argument to String, so any other type throws ClassCastException. Each character is
     * XORed with mask2 or mask1 in turn, starting from the last one. For an odd length the first
     * character therefore also gets mask2, and an empty string gives an empty result.
     */
    public static String decode(final Object object)
    {
        String text = (String) object;
        int len = text.length();
        char[] ans = new char[len];
        int mask1 = 2 << 3 ^ 5;
        int mask2 = 5 << 3 ^ (3 ^ 5);
        // walks backwards, alternating the two masks
        int i = len - 1;
        while (i >= 0)
        {
            ans[i] = (char) (text.charAt(i) ^ mask2);
            i--;
            if (i < 0)
            {
                break;
            }
            ans[i] = (char) (text.charAt(i) ^ mask1);
            i--;
        }
        return new String(ans);
    }

    public IllegalTokenPrefix(BinaryEncoder keyExtractor)
    {
        this.keyExtractor = keyExtractor;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String text) {
        return text;
    }
}
