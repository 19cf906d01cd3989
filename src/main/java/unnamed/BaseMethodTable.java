/* BaseMethodTable: the expression language's function table: maps a prefix and a local name to the static method an
   expression's function call runs. It also hosts static decoders for hidden strings, which return their argument. */
package unnamed;

import java.lang.reflect.Method;

public abstract class BaseMethodTable {

    /**
     * Subclasses decide how the prefix and the local name pick a method.
     */
    public abstract Method getMethod(String prefix, String localName);

    /**
     * These three return their argument unchanged, so a call through any of them leaves the string
     * as written.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
