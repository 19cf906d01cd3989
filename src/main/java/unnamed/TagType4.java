package unnamed;

public class TagType4 extends BaseType {
    public static final TagType4 TYPE_ONE = new TagType4(1, ColorTriple.reverseString(""));
    public static final TagType4 TYPE_TWO = new TagType4(2, "");
    public static final TagType4 TYPE_THREE = new TagType4(3, "");
    public static final TagType4 TYPE_FOUR = new TagType4(4, TileComponentInfo2.decodeString(""));
    public static final TagType4 TYPE_FIVE = new TagType4(5, ColorTriple.reverseString(""));
    public static final TagType4 TYPE_EIGHT = new TagType4(8, "");
    public static final TagType4 TYPE_TEN = new TagType4(10, TileComponentInfo2.decodeString(""));
    public static final TagType4 TYPE_MINUS_ONE = new TagType4(-1, ColorTriple.reverseString(""));

    public static TagType4 fromValue(int value) {
        if (matchesCode(value, 1))
            return TYPE_ONE;
        if (matchesCode(value, 2))
            return TYPE_TWO;
        if (matchesCode(value, 3))
            return TYPE_THREE;
        if (matchesCode(value, 4))
            return TYPE_FOUR;
        if (matchesCode(value, 5))
            return TYPE_FIVE;
        if (matchesCode(value, 8))
            return TYPE_EIGHT;
        if (matchesCode(value, 10))
            return TYPE_TEN;
        if (matchesCode(value, -1))
            return TYPE_MINUS_ONE;
        return new TagType4(value, TileComponentInfo2.decodeString(""));
    }

    private TagType4(int[] codes, String name) {
        super(codes, name);
    }

    private TagType4(int value, String name) {
        super(value, name);
    }
}
