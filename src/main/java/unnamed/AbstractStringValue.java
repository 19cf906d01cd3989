package unnamed;

/**
 * A record whose body is one string (a page header or footer): a character count, a flag byte for 16-bit
 * characters, and the characters. An empty string writes an empty body.
 */
public abstract class AbstractStringValue extends SizedBlock {

    private String text;

    protected AbstractStringValue(String text) {
        setText(text);
    }

    protected AbstractStringValue(DataReader in) {
        // An empty body reads as the empty string.
        if (in.remaining() > 0) {
            int count = in.readUShort();
            // A zero count with nothing after it reads as "" without reading a flag byte.
            text = count == 0 && in.remaining() == 0 ? "" : StringCodec.readString(in, count);
        } else {
            text = "";
        }
    }

    public final void setText(String text) {
        if (text == null) {
            throw new IllegalArgumentException("text is null");
        }
        this.text = text;
        // 8224 bytes is the most a record body holds.
        if (getBodyLength() > 8224) {
            throw new IllegalArgumentException("text is longer than a record holds");
        }
    }

    public final String getText() {
        return text;
    }

    @Override
    public int getBodyLength() {
        // The empty string takes no body at all, which the reading constructor turns back into "".
        return text.length() < 1 ? 0 : StringCodec.encodedLength(text);
    }

    @Override
    public void writeBody(DataSink out) {
        if (text.length() > 0) {
            StringCodec.writeString(out, text);
        }
    }
}
