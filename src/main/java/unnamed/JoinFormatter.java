/*
 * Singleton formatter with code 12 that takes two arguments and joins them with a fixed separator.
 */
package unnamed;

public final class JoinFormatter extends BaseFormatter {

    public static final int VERSION = 1;
    public static final byte CODE = 12;

    public static final BaseFormatter INSTANCE = new JoinFormatter();

    private JoinFormatter() {
        // nothing to do
    }

    @Override
    public String join(String[] strings) {
        StringBuffer sb = new StringBuffer();
        // Only elements 0 and 1 are used; a shorter array throws ArrayIndexOutOfBoundsException
        // and extra elements are ignored.
        sb.append(strings[0]);
        sb.append(Texts.unscramble(""));
        sb.append(strings[1]);
        return sb.toString();
    }

    @Override
    public byte getCode() {
        return CODE;
    }

    @Override
    public int getArgCount() {
        return 2;
    }

    public static String decode(String text) {
        // Returns the input unchanged.
        return text;
    }
}
