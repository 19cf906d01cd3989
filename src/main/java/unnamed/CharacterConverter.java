/*
 * Converts between Character and one-character String; format casts its argument, so input that is
 * not a Character fails with ClassCastException.
 */
package unnamed;

/**
 * This converter converts Characters to Strings and back.
 */
public final class CharacterConverter extends TypeConverter {
    public CharacterConverter() {
    }

    @Override
    public Object format(Object value) {
        return ((Character) value).toString();
    }

    @Override
    public Object parse(Object value) {
        String str = (String) value;
        // Empty and longer strings are both rejected: "a" parses to 'a' but "ab" throws.
        if (str.length() != 1) {
            throw new IllegalArgumentException(
                    RightAlignedRowLayout.unscramble(""));
        }
        return (Character.valueOf(str.charAt(0)));
    }
}
