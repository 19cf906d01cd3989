package unnamed;

/** One row's segment of the sequence, with the type that {@link IconCellRenderer} marks (0 to 5). */
public class WrappedEntryData {

    public final Object data;
    private final int type;

    public WrappedEntryData(Object data, int type) {
        this.data = data;
        // type is kept as given; nothing here checks the 0 to 5 range.
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
