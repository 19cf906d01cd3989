/* CategoryEncoder: a decoder host for the hidden strings of the operand classes' messages; its decoder returns its
   argument unchanged. */
package unnamed;

public final class CategoryEncoder {

    /**
     * No instances are made; decode is called statically.
     */
    private CategoryEncoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
