package unnamed;

import com.twelvemonkeys.planted.DecoderStream;

import java.util.Iterator;

public final class StyleRun implements Comparable<StyleRun>, StyleWriter {
    private RunList data;

    private DecoderState decoderState;
    private StyleDecoder decoder;

    /** No style bit. */
    public static final short NO_FLAGS = 0;

    public String readLabel() {
        return data.getLabel();
    }

    public RunList getData() {
        return data;
    }

    public StyleRun(final String initialValue) {
        if (initialValue == null)
            data = new RunList("");
        else
            data = new RunList(initialValue);
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public void reset() {
        data = copyData();
        data.clear();
        writeBack();
    }

    /** Returns the flags of the last run starting at or before the given position. */
    public short getFlagsAt(final int textPos) {
        int bound = data.getRunCount();
        FlagRun lastRun = null;
        for (int i = 0; i < bound; i++) {
            FlagRun thisRun = data.getRun(i);
            if (thisRun.getStart() > textPos)
                break;
            lastRun = thisRun;
        }
        if (lastRun == null)
            return NO_FLAGS;
        return lastRun.getFlags();
    }

    /** Creates a new instance of StyleRun */
    public StyleRun(final StyleDecoder decoder,
                    final DecoderState decoderState) {
        setDecoder(decoder, decoderState);
        data = decoder.decode(decoderState.getOffset());
    }

    public StyleRun() {
        this("");
    }

    /** Returns the start position of the run at the given index. */
    public int getRunStart(int index) {
        final FlagRun run = data.getRun(index);
        return run.getStart();
    }

    /** Sets the purely numeric flags
     * information of a run.
     */
    public void writeShortAt(final int s, final int e,
                             final short flags) {
        if (s > e)
            throw new IllegalArgumentException(DecoderStream.l(""));
        if (s < 0 || e > readSize())
            throw new IllegalArgumentException(SymbolCodec.decode(""));
        if (s == e)
            return;

        short oldStyle = NO_FLAGS;
        if (e != readSize())
            oldStyle = getFlagsAt(e);

        data = copyData();
        // remove all runs that begin in [s,e)
        final Iterator it = data.runIterator();
        if (it != null)
            while (it.hasNext()) {
                final FlagRun r = (FlagRun) it.next();
                if (r.getStart() >= s && r.getStart() < e)
                    it.remove();
            }
        data.addRun(new FlagRun((short)s, flags));
        if (e != readSize())
            data.addRun(new FlagRun((short)e, oldStyle));
        writeBack();
    }

    /**
     * Number of style runs in this style run object.
     * @return The number of style runs.
     */
    public int readCount() {
        return data.getRunCount();
    }

    /**
     * Compares this style run to another
     * by comparing the underlying
     * {@link RunList} data.
     * @param that The other style run.
     * @return The result of comparing the underlying data.
     */
    public int compareTo(final StyleRun that) {
        return data.compareTo(that.data);
    }

    /** Propagates changes in own data back into
     * the style recordset data.
     */
    private void writeBack() {
        if (decoder != null) {
            int offset = decoder.encode(data);
            decoderState.setOffset(offset);
            data = decoder.decode(offset);
        }
    }

    /** Sets a new set of style runs to this style
     * run object. It is usually not advisable
     * to use the returned RunList object directly.
     * Instead, alterating operations should be
     * done by analogous methods in this class.
     */
    public void setData(RunList data) {
        this.data = data;
    }

    /** Returns the data itself when no decoder is attached,
     * otherwise a copy of it.
     */
    private RunList copyData() {
        if (decoder == null)
            return data;
        else
            return (RunList)data.clone();
    }

    /** Reads the flags at the specified run index.
     */
    public short getRunFlags(int runIndex) {
        FlagRun run = data.getRun(runIndex);
        return run.getFlags();
    }

    /**
     * The size of encoded text that this style run
     * represents.
     */
    public int readSize() {
        return data.getSize();
    }

    public void writeAt(final int start, final int end, final StyleType type) {
        writeShortAt(start, end, ((FlagStyle)type).getFlags());
    }

    public void writeShort(final short type) {
        writeShortAt(0, data.getSize(), type);
    }

    public void setDecoder(final StyleDecoder decoder,
                                final DecoderState decoderState) {
        this.decoder = decoder;
        this.decoderState = decoderState;
    }

    /** Alias for copyData. */
    public RunList copy() {
        return copyData();
    }

    @Override
    public boolean equals(final Object that) {
        if (that instanceof StyleRun)
            return data.equals(((StyleRun)that).data);
        else
            return false;
    }

    public void writeTo(StyleType type) {
        writeAt(0, data.getSize(), type);
    }

}
