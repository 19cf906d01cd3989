/*
 * Holds three ints that write sends to a DataSink in first, second, third order. The reader
 * constructor reads them back in that same order.
 */
package unnamed;

public final class IntTriplet {
    private int third;
    private int second;
    private int first;
    public static final int SIZE = 12;

    public IntTriplet(DataReader reader) {
        // Java evaluates arguments left to right, so the three reads fill first, second and third
        // in stream order.
        this(reader.readInt(), reader.readInt(), reader.readInt());
    }

    public IntTriplet(int a, int b, int c) {
        first = a;
        second = b;
        third = c;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void write(DataSink a) {
        a.writeInt(first);
        a.writeInt(second);
        a.writeInt(third);
    }

    @Override
    public String toString() {
        StringBuffer a = new StringBuffer();
        a.append(TextCodec.decode("")) //$NON-NLS-1$
          .append(first);
        a.append(com.drew.metadata.gif.nuL.l("")) //$NON-NLS-1$
          .append(second);
        a.append(TextCodec.decode("")) //$NON-NLS-1$
          .append(third);
        return a.toString();
    }
}
