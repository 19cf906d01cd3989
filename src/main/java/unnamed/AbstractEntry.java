/*
 * Matcher5 base: clear is a final no-op, toString comes from Describer.describe(this), and
 * appendTo writes a text prefix and then the given value.
 */
package unnamed;

public abstract class AbstractEntry<T> implements Matcher5<T> {

    @Override
    @Deprecated
    public final void clear() {

    }

    @Override
    public String toString() {
        return Describer.describe(this);
    }


    public void appendTo(Object builder, Description out) {
        out.writeText(Strings4.decode("")).writeValue(builder);
    }
}
