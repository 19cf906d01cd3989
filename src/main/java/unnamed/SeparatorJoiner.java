/*
 * Singleton two-operand separator that joins its values with a colon and serialises as one byte.
 * writeTo adds the mode value to TYPE_ID, so mode 2 writes 19. getSize reports 1, matching that
 * single byte.
 */
package unnamed;

public final class SeparatorJoiner extends Separator {
    @Override
    public void writeTo(DataSink writer) {
        writer.writeByteValue(TYPE_ID + getModeValue());
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public String getName3() {
        return ":";
    }

    @Override
    public String format(String[] values) {
        StringBuffer result = new StringBuffer();
        // Only values[0] and values[1] are read; extra entries are ignored, and fewer than two
        // throws.
        result.append(values[0]);
        result.append(":");
        result.append(values[1]);
        return result.toString();
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public int getArity() {
        return 2;
    }

    public static final byte TYPE_ID = 17;
    public static final Separator INSTANCE = new SeparatorJoiner();
    public static final int VERSION = 1;

    private SeparatorJoiner() {
    }
}
