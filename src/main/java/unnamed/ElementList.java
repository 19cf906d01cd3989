/*
 * A tag-229 block that stores a count-prefixed list of Span elements as a window (offset, count)
 * into an array. Reading from a DataReader fills a new array with offset 0. The array constructor
 * stores the caller's array reference together with the caller's offset and count. writeBody
 * writes the count as a short followed by each span in order. clone copies each span into a new
 * array starting at offset 0.
 */
package unnamed;

public final class ElementList extends SizedBlock
{
    /**
     * Every element access adds this offset, so index 0 in this list is elements[offset] in the
     * backing array.
     */
    private final int offset;
    
    @Override
    public short getTag()
    {
        return TYPE_ID;
    }
    
    public static final short TYPE_ID = (short) 229;
    
    @Override
    public void writeBody(final DataSink dataSink)
    {
        final int nb = this.count;
        dataSink.writeShortValue(nb);
        for (int i = 0; i < this.count; ++i) {
            this.elements[this.offset + i].writeTo(dataSink);
        }
    }
    
    @Override
    public int getBodyLength()
    {
        // The body length depends only on the count and is left to Setting.computeSize.
        return Setting.computeSize(this.count);
    }
    
    public Span getElement(final int i)
    {
        // i is relative to the window, so getElement(0) returns elements[offset].
        return this.elements[this.offset + i];
    }
    
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(AbstractSettings.unscramble("")).append("\n");
        sb.append(Options2.unscramble("")).append(this.getCount()).append("\n");
        for (int i = 0; i < this.count; ++i) {
            final Span e = this.elements[this.offset + i];
            sb.append(AbstractSettings.unscramble("")).append(e.getFirstRow()).append("\n");
            sb.append(Options2.unscramble("")).append(e.getLastRow()).append("\n");
            sb.append(AbstractSettings.unscramble("")).append(e.getFirstColumn()).append("\n");
            sb.append(Options2.unscramble("")).append(e.getLastColumn()).append("\n");
        }
        sb.append(AbstractSettings.unscramble("")).append("\n");
        return sb.toString();
    }
    
    private Span[] elements;
    private final int count;
    
    @Override
    public Object clone()
    {
        final int nb = this.count;
        final Span[] newspans = new Span[nb];
        for (int i = 0; i < newspans.length; ++i) {
            // Each span is copied with Span.copy, so the clone and the original do not share Span
            // objects.
            newspans[i] = this.elements[this.offset + i].copy();
        }
        return new ElementList(newspans, 0, nb);
    }
    
    public short getCount()
    {
        // The narrowing cast makes counts above 32767 come out negative. A stored count of 40000
        // is returned as -25536.
        return (short)this.count;
    }
    
    public ElementList(final DataReader file)
    {
        // The count is read as an unsigned 16-bit value and then one Span is read per entry, so
        // the stream must hold that many span bodies in sequence.
        final int cnt = file.readUShort();
        final Span[] elements = new Span[cnt];
        for (int i = 0; i < cnt; ++i) {
            elements[i] = new Span(file);
        }
        this.count = cnt;
        this.offset = 0;
        this.elements = elements;
    }
    
    /**
     * The array reference is stored as given, and off and cnt must describe a range that lies
     * within it.
     */
    public ElementList(final Span[] elements, final int off, final int cnt) {
        this.elements = elements;
        this.offset = off;
        this.count = cnt;
    }
}
