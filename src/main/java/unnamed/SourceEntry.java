package unnamed;

/**
 * A defined name of a workbook: its text, its option flags, the sheet it belongs to and the tokens of its
 * definition.
 */
public final class SourceEntry {

    /** Option flag: the name is a function or command name (a macro). */
    private static final int OPTION_FUNCTION = 0x0002;
    /** Option flags that mark a name as something other than a formula: hidden, function, command, macro. */
    private static final int OPTIONS_NOT_FORMULA = 0x000F;

    private final String name;
    private final int options;
    private final int level;
    private final Item2[] items;

    /**
     * @param level 0 for a name of the whole workbook, else the one-based index of the sheet it belongs to
     */
    public SourceEntry(String name, int options, int level, Item2[] items) {
        this.name = name;
        this.options = options;
        this.level = level;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    /** Whether the name is a function name. */
    public boolean isReady() {
        return (options & OPTION_FUNCTION) != 0;
    }

    /** Whether the name stands for a formula with tokens. */
    public boolean isHidden() {
        // True only when no flag of the low four bits is set and there is at least one token.
        return (options & OPTIONS_NOT_FORMULA) == 0 && items != null && items.length > 0;
    }

    public int getLevel() {
        return level;
    }

    public Item2[] getItems() {
        return items;
    }
}
