/*
 * Tag directory for a second key set, backed by its own SymbolTable2. Each KEY constant is the
 * object returned when a numeric id and a label are registered in TABLE. The accessors pair a
 * contains check with a typed read: getString for keys 6, 7, 9 and 149, getInt for key 12, and
 * getInts for keys 1, 2, 4, 18, 147, 154, 160, 224 and 16385.
 */
package unnamed;

public class ThumbnailTagKeys extends TagDirectory {
    private static final long SERIAL_VERSION_UID = 6347805638960118907L;

    /**
     * Keys 6, 7 and 9 are read the same way, as text.
     */
    public String getKey149Text() {
        return getString(KEY_149);
    }

    /**
     * Key 12 is the only key here read as a single int rather than an array or text.
     */
    public int getKey12Value() {
        return getInt(KEY_12);
    }

    public boolean hasKey16385() {
        return contains(KEY_16385);
    }

    public boolean hasKey2() {
        return contains(KEY_2);
    }

    public String getKey9Text() {
        return getString(KEY_9);
    }

    public boolean hasKey149() {
        return contains(KEY_149);
    }

    public int[] getKey160Values() {
        return getInts(KEY_160);
    }

    public boolean hasKey9() {
        return contains(KEY_9);
    }

    public boolean hasKey7() {
        return contains(KEY_7);
    }

    public boolean hasKey160() {
        return contains(KEY_160);
    }

    public int[] getKey2Values() {
        return getInts(KEY_2);
    }

    public boolean hasKey4() {
        return contains(KEY_4);
    }

    public String getKey6Text() {
        return getString(KEY_6);
    }

    public boolean hasKey147() {
        return contains(KEY_147);
    }

    public int[] getKey4Values() {
        return getInts(KEY_4);
    }

    public boolean hasKey12() {
        return contains(KEY_12);
    }

    public int[] getKey154Values() {
        return getInts(KEY_154);
    }

    public int[] getKey224Values() {
        return getInts(KEY_224);
    }

    public int[] getKey147Values() {
        return getInts(KEY_147);
    }

    public int[] getKey18Values() {
        return getInts(KEY_18);
    }

    public int[] getKey16385Values() {
        return getInts(KEY_16385);
    }

    public boolean hasKey224() {
        return contains(KEY_224);
    }

    public int[] getKey1Values() {
        return getInts(KEY_1);
    }

    public String getKey7Text() {
        return getString(KEY_7);
    }

    public ThumbnailTagKeys() {
        super(TABLE);
    }

    public boolean hasKey154() {
        return contains(KEY_154);
    }

    public boolean hasKey1() {
        return contains(KEY_1);
    }

    public boolean hasKey18() {
        return contains(KEY_18);
    }

    public boolean hasKey6() {
        return contains(KEY_6);
    }

    /**
     * Must stay above the KEY fields, because static fields initialise in textual order and each
     * register call below needs the table already built.
     */
    public static final SymbolTable2 TABLE = SymbolTable2.forName(FullScreenHelper.decodeString(""));

    /**
     * All fourteen ids are distinct, and the labels alternate between two string helpers, one per
     * id in ascending order.
     */
    public static final Object KEY_1 = TABLE.register(1, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_2 = TABLE.register(2, FullScreenHelper.decodeString(""));
    public static final Object KEY_4 = TABLE.register(4, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_6 = TABLE.register(6, FullScreenHelper.decodeString(""));
    public static final Object KEY_7 = TABLE.register(7, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_9 = TABLE.register(9, FullScreenHelper.decodeString(""));
    public static final Object KEY_12 = TABLE.register(12, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_18 = TABLE.register(18, FullScreenHelper.decodeString(""));
    public static final Object KEY_147 = TABLE.register(147, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_149 = TABLE.register(149, FullScreenHelper.decodeString(""));
    public static final Object KEY_154 = TABLE.register(154, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_160 = TABLE.register(160, FullScreenHelper.decodeString(""));
    public static final Object KEY_224 = TABLE.register(224, com.drew.metadata.jpeg.nUl.l(""));
    public static final Object KEY_16385 = TABLE.register(16385, FullScreenHelper.decodeString(""));
}
