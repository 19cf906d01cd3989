package unnamed;

/**
 * a non-modifiable byte sequence.
 */
public final class ByteBlock2 implements SizedPart
{

  private byte[] bytes;

  public ByteBlock2()
  {
    bytes = new byte[0];
  }

  @Override
  public String toString()
  {
    final StringBuffer result = new StringBuffer();
    result.append(BlockText.unscramble(""));

    result.append(
        TextException.unscramble(""));
    return result.toString();
  }

  public int length()
  {
    return bytes.length;
  }

  public void writeTo(DataSink out)
  {
    out.write(bytes);
  }

  /**
   * Creates the block from the bytes returned by the source.
   *
   * @param source the input
   */
  public ByteBlock2(DataReader source)
  {
    this.bytes = source.readRemainingBytes();
  }
}
