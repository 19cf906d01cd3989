/*
 * Integer-coded category type with five shared constants for codes 0 to 4; valueOf returns the
 * constant for those codes and builds a new instance for any other value.
 */
package unnamed;

public class Category extends BaseType<Category>
{
    private Category(int pType, String pDescription) {
        super(pType, pDescription);
    }

    /**
     * Unknown codes never fail; e.g. valueOf(7) yields a fresh Category with code 7, so == against
     * the constants only matches codes 0 to 4.
     */
    public static Category valueOf(int pValue) {
        if (pValue == 0) return NONE;
        else if (pValue == 1) return FIRST;
        else if (pValue == 2) return SECOND;
        else if (pValue == 3) return THIRD;
        else if (pValue == 4) return FOURTH;

        return new Category(pValue, Labels22.unscramble(""));
    }

    public static final Category NONE   = new Category(0, "");
    public static final Category FIRST  = new Category(1, Labels.decode(""));
    public static final Category SECOND = new Category(2, Labels22.unscramble(""));
    public static final Category THIRD  = new Category(3, Labels.decode(""));
    public static final Category FOURTH = new Category(4, Labels22.unscramble(""));
}
