/*
 * Base of a directory tag: its code, type, count and values. The values are held in one or more of
 * four nullable forms (ints, fractions, string, raw bytes), which subclasses fill. The getters
 * hand back the stored arrays or convert between forms. The static readers fetch arrays from an
 * image stream without moving its position.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * A tag of a directory: its code in a tag set, its type and count, and its values, kept as ints, fractions, a
 * string or raw bytes after the type. Subclasses read the values and say how they stand as one object.
 */
public abstract class TagEntry implements Serializable {

    private static final long serialVersionUID = 2871263858960114907L;

    /**
     * The tag set the code belongs to.
     */
    protected SymbolTable2 symbolTable;

    protected int tag;

    protected int type;

    protected int count;

    /**
     * Value fields a subclass does not fill stay null, and so do their getters.
     */
    @CheckForNull
    protected int[] intValues;

    @CheckForNull
    protected Fraction2[] rationalValues;

    @CheckForNull
    protected String stringValue;

    @CheckForNull
    protected byte[] byteValues;

    protected TagEntry(@Nonnull SymbolTable2 symbolTable, int tag) {
        this.symbolTable = symbolTable;
        this.tag = tag;
    }

    @CheckForNull
    public abstract Object getValue();

    /** @return the key of the tag in its directory: its code. */
    @Nonnull
    public Object getKey() {
        // The key is the code boxed as an Integer, so TagDirectory finds it by equal code,
        // including names it has turned into codes.
        return new Integer(tag);
    }

    @CheckForNull
    public int[] getValues() {
        return intValues;
    }

    @CheckForNull
    public Fraction2[] getRationals() {
        return rationalValues;
    }

    @CheckForNull
    public String getString() {
        return stringValue;
    }

    /** @return the raw bytes, or the byte-sized int values as bytes. */
    @CheckForNull
    public byte[] getBytes() {
        // Raw bytes take precedence. Ints are narrowed to their low 8 bits, so 300 becomes 44.
        if (byteValues == null && intValues != null) {
            byte[] bytes = new byte[intValues.length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) intValues[i];
            }
            return bytes;
        }
        return byteValues;
    }

    /** @return the values as floats, from the fractions or from the ints. */
    @CheckForNull
    public float[] getFloats() {
        // Fractions win over ints; null when neither is set.
        if (rationalValues != null) {
            float[] floats = new float[rationalValues.length];
            for (int i = 0; i < floats.length; i++) {
                floats[i] = rationalValues[i].floatValue();
            }
            return floats;
        }
        if (intValues != null) {
            float[] floats = new float[intValues.length];
            for (int i = 0; i < floats.length; i++) {
                floats[i] = intValues[i];
            }
            return floats;
        }
        return null;
    }

    protected void appendValues(@Nonnull StringBuilder builder) {
        // A string is shown whole and no array is listed.
        if (stringValue != null) {
            builder.append(stringValue);
            return;
        }
        // The count comes from the first array set, in the order ints, fractions, bytes; when none
        // is set, n is 0 and nothing is appended.
        int n = intValues != null ? intValues.length : rationalValues != null ? rationalValues.length
                : byteValues != null ? byteValues.length : 0;
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                builder.append(',');
            }
            if (intValues != null) {
                builder.append(intValues[i]);
            } else if (rationalValues != null) {
                builder.append(rationalValues[i]);
            } else {
                // Bytes are shown unsigned, so -1 shows as 255.
                builder.append(byteValues[i] & 0xff);
            }
        }
    }

    protected static int[] readByteArray(@Nonnull ImageInputStream iis, long position, int count) throws IOException {
        int[] values = new int[count];
        // mark and reset bracket the seek, so the caller's stream position is the same afterwards.
        iis.mark();
        iis.seek(position);
        for (int i = 0; i < count; i++) {
            // readByte is signed, so the values run from -128 to 127.
            values[i] = iis.readByte();
        }
        iis.reset();
        return values;
    }

    protected static int[] readShortArray(@Nonnull ImageInputStream iis, long position, int count) throws IOException {
        int[] values = new int[count];
        iis.mark();
        iis.seek(position);
        for (int i = 0; i < count; i++) {
            // Two bytes each, signed (-32768 to 32767), in the stream's byte order.
            values[i] = iis.readShort();
        }
        iis.reset();
        return values;
    }

    protected static int[] readIntArray(@Nonnull ImageInputStream iis, long position, int count) throws IOException {
        int[] values = new int[count];
        iis.mark();
        iis.seek(position);
        for (int i = 0; i < count; i++) {
            // Four bytes each, in the stream's byte order.
            values[i] = iis.readInt();
        }
        iis.reset();
        return values;
    }
}
