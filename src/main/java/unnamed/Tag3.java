/*
 * Record with fixed type code 352 and a two-byte body holding one short. It is read from a single
 * short and written back as one. The boolean constructor starts from zero and passes
 * allowNullNested to FLAG.apply.
 */
package unnamed;

public final class Tag3 extends SizedBlock {

  private static final BitMask FLAG = Cache.get(1);

  public static final short TYPE_CODE = 352;

  @Override
  public void writeBody(DataSink dw) {
    dw.writeShortValue(value);
  }

  public Tag3(DataReader bb) {
    // The short read here is widened to int, so negative shorts stay negative.
    this(bb.readShort());
  }

  @Override
  public Object clone() {
    return new Tag3(value);
  }

  @Override
  public int getBodyLength() {
    return 2;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(jj2000.j2k.util.cON.l(""));
    sb.append(IndexedIOException.decode("")).append(HexDump.shortToHex(value)).append("\n");
    sb.append(jj2000.j2k.util.cON.l(""));
    return sb.toString();
  }

  private int value;

  private Tag3(int value) {
    this.value = value;
  }

  public Tag3(boolean allowNullNested) {
    this(0);
    value = FLAG.apply(value, allowNullNested);
  }

  @Override
  public short getTag() {
    return TYPE_CODE;
  }
}
