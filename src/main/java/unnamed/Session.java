/*
 * Adapter that answers model and format lookups by delegating to a FieldKey registry and the
 * Backend that registry supplies. Registry calls handle names and stores, while backend calls
 * handle entries, slots, layers and parents. Results are wrapped in PageView or EntryView objects
 * as needed. Instances come only from wrap, and the backend is captured once, at construction.
 */
package unnamed;

public final class Session implements FormatContext, ModelAccess, Handle {

    private final Backend backend;
    private final FieldKey registry;

    public String describeEntry(VersionNumber key) {
        int page = key.getMajor();
        int index = key.getMinor();
        return backend.describe(page, index);
    }

    public VersionNumber findEntry(String key) {
        return backend.findEntry(key);
    }

    public int indexOfView(Transformer t) {
        // Works only with a PageView; any other Transformer throws ClassCastException.
        Store store = ((PageView) t).getStore();
        return registry.indexOfStore(store);
    }

    public int indexOfName(String s) {
        return registry.indexOf(s);
    }

    public SlotInfo getSlotInfo(int pageIndex, int slotIndex) {
        return backend.getSlotInfo(pageIndex, slotIndex);
    }

    public String getNameAt(int index) {
        return backend.getNameAt(index);
    }

    public LayerInfo getLayerInfo(int x) {
        return backend.getLayerInfo(x);
    }

    private Session(FieldKey reg) {
        this.registry = reg;
        this.backend = reg.getBackend();
    }

    public String getEntryName(Identity id) {
        int index = id.getIndex();
        SourceEntry entry = backend.entryAt(index);
        return entry.getName();
    }

    /**
     * Looks for an entry whose level is one more than the given level and whose name matches
     * ignoring case. If none is found it retries once with level -1, which means entries at level
     * 0, and returns null if that also fails. For example, level 2 checks level-3 entries first,
     * then level-0 ones.
     */
    public Identifiable findEntryByName(String name, int level) {
        for (int i = 0; i < backend.size(); i++) {
            SourceEntry entry = backend.entryAt(i);
            int l = entry.getLevel();
            if (l != level + 1 || !name.equalsIgnoreCase(entry.getName())) continue;
            return new EntryView(entry, i);
        }
        return level == -1 ? null : this.findEntryByName(name, -1);
    }

    public int indexOfEntry(String id) {
        int x = registry.indexOf(id);
        return backend.toEntryIndex(x);
    }

    public RootHolder getRoot() {
        return RootHolder.ROOT;
    }

    public int getParentIndex(int index) {
        return this.backend.getParentIndex(index);
    }

    public String getLabelAt(int index) {
        return registry.nameAt(index);
    }

    /**
     * A null registry yields null rather than a Session, so callers must check the result.
     */
    public static Session wrap(FieldKey reg) {
        if (reg == null) return null;
        return new Session(reg);
    }

    public int compareNames(String a, String b) {
        return backend.compareNames(a, b);
    }

    public Item2[] getChildren(Cell cell) {
        // Assumes the cell is a SlotCell whose slot holds Content; any other type fails with
        // ClassCastException.
        SlotCell slotCell = (SlotCell) cell;
        Slot slot = slotCell.getSlot();
        Content content = (Content) slot.getContent();
        return content.getItems();
    }

    public Identifiable resolveEntry(Identity id) {
        int x = id.getIndex();
        SourceEntry entry = backend.entryAt(x);
        return new EntryView(entry, x);
    }

    public Transformer viewAt(int index) {
        Store store = registry.storeAt(index);
        return new PageView(store);
    }

}
