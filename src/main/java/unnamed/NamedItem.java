/*
 * Holds a name fixed at construction and writes it into a Description through applyName; the
 * constructor rejects a null name with IllegalArgumentException.
 */
package unnamed;

public abstract class NamedItem<T> extends TypedValueHandler<T>
{
    private final String name;
    
    public NamedItem(final String name) {
        if (name == null) {
            throw new IllegalArgumentException(ValidationMessages.decode(""));
        }
        this.name = name;
    }
    
    public final void applyName(final Description description) {
        description.writeText(this.name);
    }
}
