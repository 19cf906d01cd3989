/*
 * Text attribute with tag 20; AbstractStringValue handles its storage and its reading from
 * DataReader.
 */
package unnamed;

public final class StringAttribute extends AbstractStringValue {

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    public StringAttribute(String val) {
        super(val);
    }

    public StringAttribute(DataReader in) {
        super(in);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(TokenException.unscramble((Object) ""));
        buf.append(Captions.lookup("")).append(getText()).append(
                "\n");
        buf.append(TokenException.unscramble((Object) ""));
        return buf.toString();
    }

    @Override
    public Object clone() {
        // Builds a new instance from getText, so the copy shares only the string.
        return new StringAttribute(getText());
    }

    public static final short TYPE_ID = 20;
}
