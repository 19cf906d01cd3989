package unnamed;

/** The automatic colour, palette index 64: it has no levels of its own and shows as black ({@link BaseTag}). */
public final class EmptyEntry extends TagRegistry {
    /**
     * One shared instance, reached through getInstance.
     */
    private static final EmptyEntry INSTANCE = new EmptyEntry();

    public static final short INDEX = 64;

    public static EmptyEntry getInstance() {
        return INSTANCE;
    }

    @Override
    public short getSortIndex() {
        return INDEX;
    }

    @Override
    public short[] getLookupTable() {
        return BaseTag.LOOKUP;
    }

    @Override
    public String getName() {
        // Takes BaseTag's name, so the automatic colour shows under that name.
        return new BaseTag().getName();
    }
}
