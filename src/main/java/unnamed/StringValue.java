package unnamed;

import com.twelvemonkeys.planted.NullOutputStream;

/**
 * Wrapper for a string value.
 */
public final class StringValue implements Pixel {

    private final String text;

    public StringValue(String s) {
        text = s;
    }

    /**
     * Returns a string representation of this object, made of the class name
     * and the wrapped string, intended for debugging.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(getClass().getName()).append(ImageLoader.decodeXor(""));
        buf.append(text);
        buf.append(NullOutputStream.l(""));

        return buf.toString();
    }

    /**
     * Returns the <code>String</code> that this <code>String</code> instance
     * wraps.
     *
     * @return the string this instance wraps.
     */
    public String getText() {
        return text;
    }
}
