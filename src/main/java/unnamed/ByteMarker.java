package unnamed;

/**
 * Base of the formula tokens that refer to one cell: a row and a column of two bytes each.
 * The top two bits of the column hold the relative flags.
 */
public abstract class ByteMarker extends Item2 {

  /**
   * Keeps the low 14 bits; the top two are the relative flags.
   */
  private static final int COLUMN_MASK = 0x3FFF;
  private int row;
  private int column;

  public ByteMarker(Input2 in) {
    readCoordinates(in);
  }

  protected final void readCoordinates(Input2 in) {
    row = in.readUnsignedShort();
    // The column is kept with its flag bits; getColumn masks them off.
    column = in.readUnsignedShort();
  }

  protected final void writeCoordinates(DataSink out) {
    // Written back raw, flags included, so reading then writing keeps them.
    out.writeShortValue(row);
    out.writeShortValue(column);
  }

  /** Returns the code of this token. */
  public abstract byte getCode();

  public final int getRow() {
    return row;
  }

  public final int getColumn() {
    return column & COLUMN_MASK;
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // One code byte plus two bytes each for row and column.
    return 5;
  }

  @Override
  public void writeTo(DataSink out) {
    // The code and the mode value are summed into one byte.
    out.writeByteValue(getCode() + getModeValue());
    writeCoordinates(out);
  }

  @Override
  public String getName3() {
    return new CellReference(getRow(), getColumn()).formatAsString();
  }

  @Override
  public final boolean isTerminal() {
    return false;
  }
}
