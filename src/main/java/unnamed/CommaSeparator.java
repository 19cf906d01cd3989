/*
 * Singleton separator that joins two elements with a comma, counts as one unit of size and is
 * written as a single byte.
 */
package unnamed;

public final class CommaSeparator extends Separator
{
    public final static Separator INSTANCE = new CommaSeparator();
    public static final byte SIZE_CODE = 16;

    /**
     * Private so INSTANCE is the only instance.
     */
    private CommaSeparator()
    {
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public void writeTo(DataSink pOut) {
        // The byte is SIZE_CODE plus the superclass mode value, e.g. 16 when the mode is 0.
        pOut.writeByteValue(SIZE_CODE + getModeValue());
    }

    @Override
    public int getArity() {
        return 2;
    }

    /**
     * Uses only the first two elements; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String format(String[] pElements) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(pElements[0]);
        buffer.append(",");
        buffer.append(pElements[1]);

        return buffer.toString();
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getName3() {
        return ",";
    }
}
