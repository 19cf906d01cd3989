package unnamed;

/**
 * A block of records kept together (as a sheet's protection records are): it hands its records to a visitor in
 * order ({@link #accept}); its size and its bytes are those of its records.
 */
public abstract class HeaderBox extends ThreadMessages {

    public abstract void accept(BoxVisitor target);

    @Override
    public int getLength() {
        // A one-element array lets the anonymous visitor add to a local, because captured locals
        // must be final.
        final int[] total = { 0 };
        accept(new BoxVisitor() {
            public void visit(SerializableBlock block) {
                total[0] += block.getLength();
            }
        });
        return total[0];
    }

    @Override
    public int writeAt(final int offset, final byte[] data) {
        // The position moves on by what each record reports it wrote. getLength must see the same
        // records in the same order for the two to agree.
        final int[] pos = { offset };
        accept(new BoxVisitor() {
            public void visit(SerializableBlock block) {
                pos[0] += block.writeAt(pos[0], data);
            }
        });
        return pos[0] - offset;
    }
}
