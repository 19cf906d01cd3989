/*
 * Holds an immutable record of one entry: index, name, offset, size, a flags byte and a payload.
 * It has a few derived checks and a toString that shows the index and name.
 */
package unnamed;

import com.twelvemonkeys.planted.DiscreteAlphaIndexColorModel;

public final class EntryInfo
{
  private static final short VERSION = 0x1e;

  private final byte flags;
  private final byte[] payload;
  private final int index;
  private final int size;
  private final String name;
  private final int offset;

  public boolean isIndexed()
  {
    // True exactly when offset and size hold the same value.
    return offset == size;
  }

  public EntryInfo(int index, String name, int offset, int size, byte flags,
      byte[] payload)
  {
    this.index = index;
    this.name = name;
    this.offset = offset;
    this.size = size;
    this.flags = flags;
    this.payload = payload;
  }

  public byte getFlags()
  {
    return flags;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer(64);
    sb.append(getClass().getName()).append(EntryText.unscramble(""));
    sb.append(index).append(DiscreteAlphaIndexColorModel.l("")).append(name);
    sb.append(EntryText.unscramble(""));
    return sb.toString();
  }

  public int getSize()
  {
    return size;
  }

  public int getIndex()
  {
    return offset;
  }

  public int getOffset()
  {
    return index;
  }

  public boolean isVersioned()
  {
    // True when size equals the constant 0x1e, which is 30.
    return VERSION == size;
  }

  public String getName()
  {
    return name;
  }

  public byte[] getPayload()
  {
    // Returns a clone, so callers cannot change the stored payload array.
    return (byte[]) payload.clone();
  }

}
