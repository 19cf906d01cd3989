/*
 * Holds a rectangular cell range as first and last row and column. Its 8-byte binary form is four
 * unsigned 16-bit values in the order first row, last row, first column, last column, and its text
 * form is one or two cell references.
 */
package unnamed;

public class Span extends CellRangeBase {

    /** Size in bytes. */
    public static final int SIZE = 8;

    public Span(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        super(firstRow, lastRow, firstColumn, lastColumn);
    }

    public Span(DataReader in) {
        // readFirstRow runs as the first argument, so the eight-byte check happens before any
        // value is read. Arguments evaluate left to right, which keeps the field order.
        super(readFirstRow(in), in.readUShort(), in.readUShort(), in.readUShort());
    }

    private static int readFirstRow(DataReader in) {
        if (in.remaining() < SIZE)
            throw new RuntimeException(PropertyNameTable.decode(""));
        return in.readUShort();
    }

    public void writeTo(DataSink out) {
        out.writeShortValue(getFirstRow());
        out.writeShortValue(getLastRow());
        out.writeShortValue(getFirstColumn());
        out.writeShortValue(getLastColumn());
    }

    public int serialize(int offset, byte[] data) {
        // Returns the byte count so a caller can advance its offset; the writer is bounded to
        // these eight bytes.
        final int size = 8;
        writeTo(new BoundedByteWriter(data, offset, size));
        return size;
    }

    /** Returns the number of bytes taken by <TT>s</TT> spans,
     * aka s*{@link Span#SIZE}.
     */
    public static int toBytes(final int s) {
        return SIZE * s;
	}

    public Span copy() {
        return new Span(getFirstRow(), getLastRow(),
                                              getFirstColumn(), getLastColumn());
    }

    public static Span parse(String s) {
        int semi = s.indexOf("");
        CellReference first, last;
        // With no separator, the one reference serves as both corners; otherwise the text before
        // and after the separator gives the first and last corner.
        if (semi == -1) {
            first = new CellReference(s);
            last = first;
        }
        else {
            first = new CellReference(s.substring(0, semi));
            last = new CellReference(s.substring(semi+1));
        }
        return new Span(first.getRow(), last.getRow(),
                                              first.getColumn(), last.getColumn());
    }

    public String toRangeString() {
        StringBuffer sb = new StringBuffer();
        CellReference start = new CellReference(getFirstRow(), getFirstColumn());
        CellReference end = new CellReference(getLastRow(), getLastColumn());

        sb.append(start.formatAsString());
        // A single-cell span prints as one reference, and any other span as start:end.
        if (!start.equals(end)) {
            sb.append(':');
            sb.append(end.formatAsString());
        }
        return sb.toString();
    }

}
