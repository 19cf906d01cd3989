/*
 * Converts a one-byte entry's value between Java objects and raw bytes, as either a single Byte or
 * a byte array.
 */
package unnamed;

import com.twelvemonkeys.planted.NullOutputStream;

public class ByteValueConverter extends ExifEntryBase
{

    /**
     * byteOrder plays no part here. A Byte becomes a one-element array, and a byte[] is handed
     * back as the same array. Any other type throws.
     */
    public byte[] toBytes(final Object value, final int byteOrder) throws ByteConversionException
    {
        if (value instanceof Byte)
        {
            return new byte[]{((Byte) value)};
        }
        if (value instanceof byte[])
        {
            return (byte[]) value;
        }

        throw new ByteConversionException(NullOutputStream.l("") + value + CropLayout.decode("") + ErrorReporter.describe(value) + NullOutputStream.l(""));
    }

    public Object getObject(TagContext context)
    {
        // A count of one yields a boxed Byte from the first value byte; any other count is handled
        // by getBytes2.
        if (context.count == 1)
        {
            return new Byte(context.valueOffsetBytes[0]);
        }
        return getBytes2(context);
    }

    public ByteValueConverter()
    {
        super(-1, 1, "Unknown");
    }
}
