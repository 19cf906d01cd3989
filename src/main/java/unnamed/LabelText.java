/* LabelText: walks a sequence of values as self-describing items (each one describes itself as its value), for a
   Description to list; it also hosts static decoders for hidden strings, which return their argument unchanged. */
package unnamed;

import java.util.Iterator;

public class LabelText implements Iterator<SelfDescribing> {

    private Iterator<?> values;

    public LabelText(Iterator<?> values) {
        this.values = values;
    }

    public boolean hasNext() {
        return values.hasNext();
    }

    public SelfDescribing next() {
        // Each call wraps the next value in a new Holder2.
        return new Holder2<Object>(values.next());
    }

    public void remove() {
        // Removes from the underlying sequence, under that iterator's own rules.
        values.remove();
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String decode(Object text) {
        return (String) text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public static String unscramble(Object text) {
        return (String) text;
    }
}
