/*
 * Holds a fixed 6-byte record made of two unsigned 16-bit values and two unsigned bytes. It can be
 * read from an input, copied, and written to a sink or into a byte array.
 */
package unnamed;

public final class ChunkHeader extends IntRect
{
  public static final int SIZE = 6;

  public ChunkHeader(int padding, int chunkSize, int distinctColors,
      int compressedColors)
  {
    super(padding, chunkSize, distinctColors, compressedColors);
  }

  public ChunkHeader(Input2 headerAr5)
  {
    // Java evaluates the arguments left to right, so readLeadValue checks that all 6 bytes are
    // available before any field is read.
    super(readLeadValue(headerAr5), headerAr5.readUnsignedShort(),
        headerAr5.readUnsignedByte(), headerAr5.readUnsignedByte());
  }

  private static int readLeadValue(Input2 headerAr5)
  {
    // With fewer than 6 bytes left the read fails with a RuntimeException, and nothing is
    // consumed.
    if (headerAr5.available() < SIZE)
      throw new RuntimeException(ChunkText.unscramble(""));
    else
      return headerAr5.readUnsignedShort();
  }

  public int readInto(int start, byte[] target)
  {
    // Writes at most 6 bytes into target, starting at start, and returns the count so callers can
    // advance their offset.
    writeTo(new BoundedByteWriter(target, start, SIZE));
    return SIZE;
  }

  public static int byteSize(int num)
  {
    // For example, 4 headers take 24 bytes.
    return num * SIZE;
  }

  public ChunkHeader copy()
  {
    return new ChunkHeader(getMinX(), getMaxX(), getMinY(),
        getMaxY());
  }

  public void writeTo(DataSink out)
  {
    out.writeShortValue(getMinX());
    out.writeShortValue(getMaxX());
    out.writeByteValue(getMinY());
    out.writeByteValue(getMaxY());
  }

}
