/*
 * Turns an integer code into a TypeCode, reusing one shared instance for each of the codes 1 to 5,
 * 7 and 8, which the static block builds when the class loads. Any other code, such as 6 or 0,
 * gets a new instance on each call.
 */
package unnamed;

import com.twelvemonkeys.planted.FastByteArrayOutputStream;

public class TypeCode extends BaseType
{
    public static final TypeCode TYPE_ONE;
    public static final TypeCode TYPE_TWO;
    public static final TypeCode TYPE_THREE;
    public static final TypeCode TYPE_FOUR;
    public static final TypeCode TYPE_FIVE;
    public static final TypeCode TYPE_SEVEN;
    public static final TypeCode TYPE_EIGHT;
    
    private TypeCode(final int code, final String name) {
        super(code, name);
    }

    /**
     * Checks the known codes in turn. For an unknown code, two calls with 6 return distinct
     * objects, and neither is one of the shared constants.
     */
    public static TypeCode forCode(final int code) {
        if (code == 1) {
            return TypeCode.TYPE_ONE;
        }
        if (code == 2) {
            return TypeCode.TYPE_TWO;
        }
        if (code == 3) {
            return TypeCode.TYPE_THREE;
        }
        if (code == 4) {
            return TypeCode.TYPE_FOUR;
        }
        if (code == 5) {
            return TypeCode.TYPE_FIVE;
        }
        if (code == 7) {
            return TypeCode.TYPE_SEVEN;
        }
        if (code == 8) {
            return TypeCode.TYPE_EIGHT;
        }
        return new TypeCode(code, FastByteArrayOutputStream.l(""));
    }
    
    static {
        // Runs once at class initialization, so every constant is set before forCode can return
        // one.
        TYPE_ONE = new TypeCode(1, StringDecoder.decode(""));
        TYPE_TWO = new TypeCode(2, FastByteArrayOutputStream.l(""));
        TYPE_THREE = new TypeCode(3, StringDecoder.decode(""));
        TYPE_FOUR = new TypeCode(4, FastByteArrayOutputStream.l(""));
        TYPE_FIVE = new TypeCode(5, StringDecoder.decode(""));
        TYPE_SEVEN = new TypeCode(7, FastByteArrayOutputStream.l(""));
        TYPE_EIGHT = new TypeCode(8, StringDecoder.decode(""));
    }
}
