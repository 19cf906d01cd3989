/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged, and the encoded form gives the empty string. */
package unnamed;

public final class StringDecoder2 {

    /**
     * The array is not kept; every instance prints the same, whatever it was built from.
     */
    public StringDecoder2(long[] encoded) {
    }

    @Override
    public String toString() {
        return "";
    }

    public static String decode(String text) {
        return text;
    }
}
