/*
 * Turns a value into text for a Strings3 result. Null becomes the empty string, numbers are
 * formatted by Formatters.DEFAULT, and anything else uses toString.
 */
package unnamed;

public final class TextDescriptor extends ValueDescriptor {

    public TextDescriptor(String name) {
        super(name, null);
    }

    @Override
    public Strings3 parseValue(Object obj) {
        String str;
        if (obj == null) {
            str = "";
        } else if (obj instanceof Number) {
            str = Formatters.DEFAULT.format(obj);
        } else {
            str = obj.toString();
        }
        return new Strings3(true, str, null);
    }
}
