package unnamed;

/**
 * Formula token of a reference to one cell of another sheet (code 0x3A): the sheet's index, then the cell.
 */
public final class Token3A extends ByteMarker {

  public final static byte CODE = 0x3a;
  private final int sheetIndex;

  public Token3A(Input2 in) {
    sheetIndex = in.readShort();
    readCoordinates(in);
  }

  public int getSheetIndex() {
    return sheetIndex;
  }

  @Override
  public byte getCode() {
    return CODE;
  }

  @Override
  public int getSize() {
    return 7;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(getCode() + getModeValue());
    out.writeShortValue(sheetIndex);
    writeCoordinates(out);
  }
}
