package unnamed;

/**
 * Record holding an array of short values.
 */
public final class ShortArrayRecord extends SizedBlock {

  public final static short TYPE_ID = 0x013D;
  private static final short[] EMPTY = new short[0];
  public short[] values ;

  @Override
  public void writeBody(DataSink out) {
    short[] data = this.values;
    for (int i=0; i < data.length; i++) {
      short n = data[i];
      out.writeShortValue(n);
    }
  }

  @Override
  public int getBodyLength() {
    return values.length * 2;
  }

  /**
   * Creates a record without values.
   */
  public ShortArrayRecord() {
    this.values = EMPTY;
  }


  public void setValues(short[] array) {
    this.values = array;
  }


  /**
   * Creates a record from the values in the reader.
   * 
   * @param in the reader supplying the values.
   */
  public ShortArrayRecord(DataReader in) {
    int bytesLeft = in.getRemaining();
    int size = bytesLeft / 2;
    this.values = new short[size];
    for (int i=0; i < this.values.length; i++) {
      this.values[i] = in.readShort();
    }
  }

  @Override
  public short getTag() {
    return TYPE_ID;
  }
  
  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    sb.append(Strings2.decode(""));
    sb.append(ItemList2.decode("")).append(this.values.length).append(
      "\n"); //$NON-NLS-1$
    for (int i=0; i < this.values.length; i++) {
      sb.append(Strings2.decode("")).append(i).append(ItemList2.decode("")).append(
        this.values[i]).append("\n"); //$NON-NLS-1$
    }
    sb.append(Strings2.decode("")); //$NON-NLS-1$
    return sb.toString();
  }
}
