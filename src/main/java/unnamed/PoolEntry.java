package unnamed;

/**
 * A block of formatting rules ({@link MethodSignature3}) as seen from its workbook.
 */
public class PoolEntry {

    private final FieldKey classKey;

    private final MethodSignature3 ref;

    public PoolEntry(FieldKey classKey, MethodSignature3 ref) {
        this.classKey = classKey;
        this.ref = ref;
    }

    /**
     * Returns the held block itself.
     */
    public MethodSignature3 getRef() {
        return ref;
    }
}
