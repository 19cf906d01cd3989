package unnamed;

/**
 * A sheet of a workbook: the workbook it belongs to and the sheet's own records.
 */
public class ClassContext {

    private final FieldKey classKey;

    private final ConstantPool constantPool;

    public ClassContext(FieldKey classKey) {
        this.classKey = classKey;
        this.constantPool = new ConstantPool();
    }

    /** The workbook the sheet belongs to. */
    public FieldKey getClassKey() {
        return classKey;
    }

    /** The sheet's records. */
    public ConstantPool getConstantPool() {
        return constantPool;
    }
}
