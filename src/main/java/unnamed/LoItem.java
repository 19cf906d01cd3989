package unnamed;

/**
 * Formula token of a reference to an area (code 0x25): first and last row, first and last column,
 * two bytes each. The top two bits of each column hold the relative flags.
 */
public class LoItem extends Item2 {

  public final static byte CODE = 0x25;
  /**
   * The low 14 bits hold the column; the top two bits are the relative flags.
   */
  private static final int COLUMN_MASK = 0x3FFF;
  private int firstRow;
  private int lastRow;
  private int firstColumn;
  private int lastColumn;

  protected LoItem() {
  }

  public LoItem(Input2 in) {
    readArea(in);
  }

  protected final void readArea(Input2 in) {
    firstRow = in.readUnsignedShort();
    lastRow = in.readUnsignedShort();
    firstColumn = in.readUnsignedShort();
    lastColumn = in.readUnsignedShort();
  }

  protected final void writeArea(DataSink out) {
    out.writeShortValue(firstRow);
    out.writeShortValue(lastRow);
    out.writeShortValue(firstColumn);
    out.writeShortValue(lastColumn);
  }

  /** Returns the code of this token. */
  public byte getCode() {
    return CODE;
  }

  public final int getFirstRow() {
    return firstRow;
  }

  public final int getLastRow() {
    return lastRow;
  }

  public final int getFirstColumn() {
    // Masks off the flag bits, e.g. 0xC005 gives column 5.
    return firstColumn & COLUMN_MASK;
  }

  public final int getLastColumn() {
    return lastColumn & COLUMN_MASK;
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // One code byte plus four two-byte fields: 1 + 4 × 2 = 9.
    return 9;
  }

  @Override
  public void writeTo(DataSink out) {
    // The mode value is added into the code byte itself.
    out.writeByteValue(getCode() + getModeValue());
    writeArea(out);
  }

  @Override
  public String getName3() {
    return new CellReference(getFirstRow(), getFirstColumn()).formatAsString() + ':'
      + new CellReference(getLastRow(), getLastColumn()).formatAsString();
  }

  @Override
  public final boolean isTerminal() {
    return false;
  }
}
