package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * A sheet of a workbook: the workbook it belongs to and the sheet's own records.
 */
public class ClassContext {

    private final FieldKey classKey;

    private final ConstantPool constantPool;

    /**
     * Keyed by row index, so getHandles walks the rows in ascending order and skips rows that are
     * absent.
     */
    private final TreeMap<Integer, ObjectHandle> rows = new TreeMap<>();

    /** The height of a row that has none of its own, in points. */
    private float defaultWeight = 12.75f;

    public ClassContext(FieldKey classKey) {
        this.classKey = classKey;
        // Each sheet gets its own record pool.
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

    /** The row at the given index, or null if the sheet has none there. */
    public ObjectHandle findHandle(int index) {
        return rows.get(index);
    }

    /** The rows of the sheet, in index order. */
    public Iterator<ObjectHandle> getHandles() {
        return rows.values().iterator();
    }

    public float getDefaultWeight() {
        return defaultWeight;
    }
}
