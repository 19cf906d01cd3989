/*
 * A record with tag 432 that holds a sequence number, an enabled flag, a header Span and child
 * Spans kept in a Setting. The DataReader constructor reads the fields in the same order that
 * writeBody writes them. setItems links the children together and makes the last link the header.
 */
package unnamed;

public final class TypedRecord extends SizedBlock {
    private Setting children;
    private int enabledFlag;
    private int sequence;
    private Span header;
    public static final short sid = 432;

    @Override
    public void writeBody(DataSink dest) {
        dest.writeShortValue(this.sequence);
        dest.writeShortValue(this.enabledFlag);
        this.header.writeTo(dest);
        this.children.writeTo(dest);
    }

    public int getSequence() {
        return this.sequence;
    }

    public boolean isEnabled() {
        // Only exactly 1 counts as enabled. setEnabled stores 1 or 0.
        return this.enabledFlag == 1;
    }

    public Span[] getChildArray() {
        return this.children.toArray();
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setHeader(Span header) {
        this.header = header;
    }

    public void setItems(Span[] items) {
        // A null array is rejected. An empty one leaves the header null and the children empty.
        if (items == null) {
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }
        Setting children = new Setting();
        Span prev = null;

        for(int i = 0; i < items.length; ++i) {
            Span child = items[i];
            // Each child is linked to the previous result of SpanUtils.link, starting from null.
            // The final result replaces any header set earlier.
            prev = SpanUtils.link(child, prev);
            children.addEntry(child);
        }

        this.header = prev;
        this.children = children;
    }

    @Override
    public Object clone() {
        TypedRecord result = new TypedRecord();
        result.sequence = this.sequence;
        result.enabledFlag = this.enabledFlag;
        result.header = this.header;
        // The children are copied through Setting.copy, but the header Span object is shared
        // between the clone and the original.
        result.children = this.children.copy();
        return result;
    }

    public TypedRecord(Span[] items, int sequence) {
        Span[] children = SpanUtils.copy(items);
        // The sequence is set after setItems, which doesn't touch it. The enabled flag stays 0.
        this.setItems(children);
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ObjectTextDecoder.decode((Object) ""));
        sb.append(TextDecoder.decode("")).append(Integer.toHexString(sid)).append("\n");
        sb.append(ObjectTextDecoder.decode((Object) "")).append(this.getSequence()).append("\n");
        sb.append(TextDecoder.decode("")).append(this.isEnabled()).append("\n");
        sb.append(ObjectTextDecoder.decode((Object) "")).append(this.getHeader()).append("\n");
        sb.append(TextDecoder.decode(""));

        for(int i = 0; i < this.children.size(); ++i) {
            sb.append(i == 0 ? "" : "").append(this.children.getEntry(i).toString());
        }

        sb.append(ObjectTextDecoder.decode((Object) ""));
        sb.append(TextDecoder.decode(""));
        return sb.toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled ? 1 : 0;
    }

    @Override
    public int getBodyLength() {
        // The 12 is added to the children's total length. For example, children totalling 20 give
        // 32.
        return 12 + this.children.totalLength();
    }

    @Override
    public short getTag() {
        return sid;
    }

    public TypedRecord() {
        // Leaves the header null and the sequence 0. clone fills these fields in straight
        // afterwards.
        this.children = new Setting();
    }

    public TypedRecord(DataReader source) {
        this.sequence = source.readInt();
        this.enabledFlag = source.readInt();
        this.header = new Span(source);
        this.children = new Setting(source);
    }

    public Span getHeader() {
        return this.header;
    }
}
