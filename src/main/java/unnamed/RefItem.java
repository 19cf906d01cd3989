package unnamed;

/**
 * Formula token of an array constant (code 0x20) as first read: its 7 reserved bytes only. The array's
 * values follow all the tokens of the formula; {@link #readData} reads them and gives the full token.
 */
public final class RefItem extends Item2 {

  /**
   * One opcode byte plus 4 + 2 + 1 reserved bytes gives 8.
   */
  private static final int SIZE = 8;
  private final int reserved0;
  private final int reserved1;
  private final int reserved2;

  public RefItem(Input2 in) {
    reserved0 = in.readInt();
    reserved1 = in.readUnsignedShort();
    reserved2 = in.readUnsignedByte();
  }

  /** Reads the column count, the row count (each stored minus one) and the values, row by row. */
  public ObjectMatrix readData(Input2 in) {
    // Counts are stored minus one, so a stored 0 means one column. The limits are 256 columns and
    // 65536 rows.
    int columns = in.readUnsignedByte() + 1;
    int rows = in.readUnsignedShort() + 1;
    // Cells are read row by row, rows times columns of them. For example, 3 columns by 2 rows
    // gives 6 cells.
    Object[] cells = ValueCodec.readArray(in, rows * columns);
    ObjectMatrix result = new ObjectMatrix(reserved0, reserved1, reserved2, columns, rows, cells);
    result.setMode(getModeValue());
    return result;
  }

  @Override
  public byte getOpcodeSize() {
    return OP_FLAG;
  }

  @Override
  public int getSize() {
    return SIZE;
  }

  @Override
  public void writeTo(DataSink out) {
    // Only the full token that readData returns can be written or named. This token throws.
    throw new IllegalStateException(getClass().getName());
  }

  @Override
  public String getName3() {
    throw new IllegalStateException(getClass().getName());
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
