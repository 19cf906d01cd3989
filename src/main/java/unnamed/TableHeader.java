/*
 * Immutable value holder for a table header: two int fields, version and length, and five byte
 * fields, all set once by the constructor and exposed as public finals.
 */
package unnamed;

public class TableHeader {
    public final byte depth;
    public final byte kind;
    public final byte level;
    public final byte mode;
    public final byte flags;
    public final int version;
    public final int length;

    /**
     * Parameters run version, length, kind, flags, depth, level, mode, which is not the field
     * declaration order, so callers must follow this signature.
     */
    public TableHeader(int version, int length, byte kind, byte flags, byte depth, byte level, byte mode) {
        this.version = version;
        this.length = length;
        this.kind = kind;
        this.flags = flags;
        this.depth = depth;
        this.level = level;
        this.mode = mode;
    }
}
