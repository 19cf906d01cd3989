/*
 * Type code with a cached DEFAULT for code 3; of returns that instance for 3 and a new object for
 * any other code.
 */
package unnamed;

public class TypeCode4 extends BaseType {

    public static TypeCode4 of(int code) {
        return code == 3 ? DEFAULT : new TypeCode4(code, LocalNameDecoder.decodeString(""));
    }

    public static final TypeCode4 DEFAULT = new TypeCode4(3, StringDecoder4.decodeString(""));

    private TypeCode4(int code, String local) {
        super(code, local);
    }
}
