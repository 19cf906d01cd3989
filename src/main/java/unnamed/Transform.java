/*
 * Interface of int getters, an enabled flag and a validity test, plus three distinct mode codes:
 * 0, 1 and 2.
 */
package unnamed;

public interface Transform {
    public static final int MODE_NONE = 0;

    public static final int MODE_ALTERNATE = 1;

    public static final int MODE_DIRECT = 2;

    public int getRows();

    public int getColumns();

    public int getDepth();

    public boolean isEnabled();

    public int getOffset();

    public int getStart();

    public int getEnd();

    public int getStep();

    public int getStride();

    public boolean isValid(int i, int size, int line);

    public int getIndex();

    public int getSize();
}
