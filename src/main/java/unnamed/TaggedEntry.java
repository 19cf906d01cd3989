package unnamed;

public class TaggedEntry extends BaseEntry {
    public TaggedEntry(long i, Object obj) {
        super(i, obj);
    }
}
