package unnamed;

/**
 * Formula token of an area of another sheet (code 0x3B): the sheet's index, then the area.
 */
public final class JpItem extends LoItem {

  public final static byte CODE = 0x3b;
  private final int sheetIndex;

  public JpItem(Input2 in) {
    sheetIndex = in.readShort();
    readArea(in);
  }

  @Override
  public byte getCode() {
    return CODE;
  }

  @Override
  public int getSize() {
    // 11 bytes: one code byte, two for the sheet index, and eight for the area.
    return 11;
  }

  @Override
  public void writeTo(DataSink out) {
    // The mode value is added into the code byte.
    out.writeByteValue(getCode() + getModeValue());
    out.writeShortValue(sheetIndex);
    writeArea(out);
  }
}
