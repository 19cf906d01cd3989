package unnamed;

/** A font of a workbook, known by its index in the workbook's font table. */
public class FlagStyle implements StyleType {

    private final short flags;

    public FlagStyle(short flags) {
        this.flags = flags;
    }

    /** The font's index. */
    public short getFlags() {
        return flags;
    }
}
