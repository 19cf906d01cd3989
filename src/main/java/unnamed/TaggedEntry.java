/*
 * An entry type that adds nothing to BaseEntry; both constructors pass their arguments straight
 * through.
 */
package unnamed;

public class TaggedEntry extends BaseEntry {
    public TaggedEntry(long i, Object obj) {
        super(i, obj);
    }

    public TaggedEntry(int index, byte returnClass, byte[] paramClasses, int argCount) {
        super(index, returnClass, paramClasses, argCount);
    }
}
