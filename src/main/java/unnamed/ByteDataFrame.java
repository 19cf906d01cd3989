package unnamed;

/**
 * Base for entries that carry their data as a byte array.
 */
public abstract class ByteDataFrame extends SizedEntry
{
    public final byte[] data;

    public ByteDataFrame(int unitCount, int scalePower, byte[] data)
    {
        super (unitCount, scalePower);
        this.data = data;
    }
}
