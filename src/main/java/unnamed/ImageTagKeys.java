/*
 * Tag directory whose keys live in a shared SymbolTable2, each registered under a numeric id. The
 * has methods test presence. The get methods read keys 0, 1, 4 and 5 as single ints and keys 45099
 * and 45100 as int arrays.
 */
package unnamed;

public class ImageTagKeys extends TagDirectory {
    public boolean hasKey45100() {
        return contains(KEY_45100);
    }

    public boolean hasKey1() {
        return contains(KEY_1);
    }

    public int getKey5Value() {
        return this.getInt(KEY_5);
    }

    public int getKey4Value() {
        return this.getInt(KEY_4);
    }

    public int getKey1Value() {
        return this.getInt(KEY_1);
    }

    public boolean hasKey4() {
        return contains(KEY_4);
    }

    public boolean hasKey5() {
        return contains(KEY_5);
    }

    public boolean hasKey0() {
        return contains(KEY_0);
    }

    public int getKey0Value() {
        return this.getInt(KEY_0);
    }

    public boolean hasKey45099() {
        return contains(KEY_45099);
    }

    public int[] getKey45099Values() {
        return this.getInts(KEY_45099);
    }

    public ImageTagKeys() {
        super(TABLE);
    }

    public int[] getKey45100Values() {
        return this.getInts(KEY_45100);
    }

    /**
     * Must stay above the KEY fields. Static fields initialise in textual order, so the register
     * calls below would see a null table if this moved after them.
     */
    public static final SymbolTable2 TABLE = SymbolTable2.forName(ImageLoader.decodeXor(""));

    private static final long SERIAL_VERSION_UID = 3029403930493230394L;

    public static final Object KEY_0 = TABLE.register(0, MemberRef.unscramble(""));
    public static final Object KEY_1 = TABLE.register(1, ImageLoader.decodeXor(""));
    public static final Object KEY_4 = TABLE.register(4, MemberRef.unscramble(""));
    public static final Object KEY_5 = TABLE.register(5, ImageLoader.decodeXor(""));
    public static final Object KEY_45099 = TABLE.register(45099, MemberRef.unscramble(""));
    public static final Object KEY_45100 = TABLE.register(45100, ImageLoader.decodeXor(""));
}
