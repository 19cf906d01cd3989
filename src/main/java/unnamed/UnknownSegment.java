/*
 * Represents a segment with tag 134 that carries no body: reading consumes nothing, writing emits
 * nothing, and the body length is 0.
 */
package unnamed;

public final class UnknownSegment
  extends SizedBlock
{
  public static final short TAG_CODE = 134;
  
  public UnknownSegment() {}
  
  @Override
  public short getTag()
  {
    return 134;
  }
  
  /**
   * Reads nothing, so the reader's position is unchanged.
   */
  public UnknownSegment(DataReader reader) {}
  
  @Override
  public void writeBody(DataSink out) {}
  
  @Override
  public String toString()
  {
    StringBuffer v = new StringBuffer();
    v.append(TripleValue.xorDecode(""));
    v.append(PointSample.decode(""));
    return v.toString();
  }
  
  @Override
  public int getBodyLength()
  {
    return 0;
  }
}
