/*
 * Defines eight shared ValueType2 constants, each given an id and a description built by text
 * helper calls. Constructors are private, so instances come only from these constants and
 * fromName.
 */
package unnamed;

public class ValueType2 extends BaseType {
    private ValueType2(String id, String description) {
        super(id, description);
    }

    private ValueType2(String[] ids, String description) {
        super(ids, description);
    }

    public static final ValueType2 TYPE_ONE = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_TWO = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_THREE = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_FOUR = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_FIVE = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_SIX = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_SEVEN = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    public static final ValueType2 TYPE_EIGHT = new ValueType2(EncodedText.decodeText(""), ReversedText.reverseString(""));

    /**
     * Tests the name against each constant's match text in order from TYPE_ONE to TYPE_EIGHT and
     * returns the first hit.
     */
    public static ValueType2 fromName(String value) {
        if (matches(value, ReversedText.reverseString(""))) return TYPE_ONE;
        if (matches(value, EncodedText.decodeText(""))) return TYPE_TWO;
        if (matches(value, ReversedText.reverseString(""))) return TYPE_THREE;
        if (matches(value, EncodedText.decodeText(""))) return TYPE_FOUR;
        if (matches(value, ReversedText.reverseString(""))) return TYPE_FIVE;
        if (matches(value, EncodedText.decodeText(""))) return TYPE_SIX;
        if (matches(value, ReversedText.reverseString(""))) return TYPE_SEVEN;
        if (matches(value, EncodedText.decodeText(""))) return TYPE_EIGHT;

        // No match yields a new instance that uses the given value as its id, created afresh on
        // every call, so results for unknown names are never the same object as a constant or an
        // earlier result.
        return new ValueType2(value, ReversedText.reverseString(""));
    }
}
