/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged, and the encoded form gives the empty string. */
package unnamed;

public final class EncodedString {

    public EncodedString(long[] encoded) {
    }

    @Override
    public String toString() {
        return "";
    }
}
