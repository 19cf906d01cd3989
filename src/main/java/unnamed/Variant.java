package unnamed;

/**
 * The variant types of property values that the variant reader and writer handle.
 */
public class Variant {
    public static final int VT_EMPTY = 0;
    public static final int VT_I2 = 2;
    public static final int VT_I4 = 3;
    public static final int VT_R8 = 5;
    public static final int VT_BOOL = 11;
    public static final int VT_I8 = 20;
    public static final int VT_LPSTR = 30;
    public static final int VT_LPWSTR = 31;
    public static final int VT_FILETIME = 64;
    public static final int VT_BLOB = 65;
    public static final int VT_CF = 71;
}
