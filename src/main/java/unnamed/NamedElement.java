/*
 * Base for entries with a name that must not be null; writeTo emits that name as description text.
 */
package unnamed;

public abstract class NamedElement<T> extends AbstractEntry<T> {

    private final String name;

    public NamedElement(String a) {
        if (a == null) {
            throw new IllegalArgumentException(ErrorMessages2.decodeString(""));
        }
        name = a;
    }

    public final void writeTo(Description d) {
        d.writeText(name);
    }

}
