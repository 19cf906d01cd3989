/*
 * Holds an int whose masked bit is read and written as a boolean flag, and writes itself as a
 * block with tag 25 and a two-byte body holding that int as a short. The codec mask is shared by
 * all instances.
 */
package unnamed;

public final class BooleanTag extends SizedBlock
{
  public static final short TYPE_CODE = 25;
  private static final BitMask codec = Cache.get(1);
  private int value;

  @Override
  public short getTag()
  {
    return 25;
  }

  @Override
  public int getBodyLength()
  {
    return 2;
  }

  @Override
  public void writeBody(DataSink w)
  {
    w.writeShortValue(this.value);
  }

  @Override
  public Object clone()
  {
    return new BooleanTag(this.value);
  }

  public boolean getFlag()
  {
    return codec.intersects(this.value);
  }

  public void setFlag(boolean enabled)
  {
    // Only the bits selected by codec are changed; any other bits already in value are kept.
    this.value = codec.apply(this.value, enabled);
  }

  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(Shape2.decodeString(""));
    buffer.append(FullScreenHelper.decodeString("")).append(HexDump.intToHex(this.value)).append("\n");
    buffer.append(Shape2.decodeString(""));
    return buffer.toString();
  }

  public BooleanTag(int value)
  {
    this.value = value;
  }

  public BooleanTag(boolean enabled)
  {
    // Starting from zero makes the stored value depend only on enabled and the mask.
    this(0);
    setFlag(enabled);
  }

  public BooleanTag(DataReader r)
  {
    this(r.readInt());
  }
}
