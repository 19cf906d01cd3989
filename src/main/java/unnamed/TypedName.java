/*
 * Holds an owner, an index and a name in final fields set once by the constructor.
 */
package unnamed;

public final class TypedName {

    public final Owner owner;

    public final int index;

    public final String name;

    public TypedName(Owner owner, int index, String name) {
        this.owner = owner;
        this.index = index;
        this.name = name;
    }
}
