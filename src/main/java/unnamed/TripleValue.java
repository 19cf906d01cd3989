/*
 * An immutable triple of doubles with a labelled toString, plus a static helper that XORs a
 * string's characters with two alternating keys.
 */
package unnamed;

public final class TripleValue {
    public final double first;
    public final double second;
    public final double third;

    public String toString() {
        return new StringBuffer().append(LabelText.get("")).append(this.first).append(solvazo.IconResources.reverseXorDecode("")).append(this.second).append(LabelText.get("")).append(this.third).append("").toString();
    }

    public static String xorDecode(Object value) {
        int key = 1 ^ 4 << 4;
        int length = 0;
        String input = (String) value;
        length = input.length();
        char[] translated = new char[length];
        int k = length - 1;
        int firstKey = 5 << 4;
        int secondKey = 5 << 4 ^ 3 << 1;
        // Works back from the last character, which uses secondKey, and alternates with firstKey
        // for each earlier one. An odd length therefore also ends on secondKey at index 0. value
        // must be a non-null String.
        while (k >= 0) {
            int _k = k--;
            translated[_k] = (char)(input.charAt(_k) ^ secondKey);
            if (k < 0) break;
            int _j = k--;
            translated[_j] = (char)(input.charAt(_j) ^ firstKey);
        }
        return new String(translated);
    }

    public TripleValue(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
