package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects byte chunks and joins them into one array on request.
 */

public class ByteChunkBuffer
{
  private final List<byte[]> chunks = new ArrayList(1);

  public void clear() { chunks.clear(); }

  public void add(byte[] ba)
  {
    if(ba == null)
    {
      throw new IllegalArgumentException(LabelText2.decode(""));
    }
    chunks.add(ba);
  }

  /**
   * Joins all chunks into one, keeps it as the only chunk and returns it,
   * or returns null if there are no chunks.
   */

  public byte[] merge()
  {
    if(chunks.isEmpty()) return null;
    if(chunks.size() > 1)
    {
      int len = 0;
      for(Iterator i = chunks.iterator();i.hasNext();)
        len += ((byte[])i.next()).length;
      byte[] buffer = new byte[len];
      int pos = 0;
      for(Iterator i = chunks.iterator();i.hasNext();)
      {
        byte[] ia = (byte[])i.next();
        System.arraycopy(ia,0,buffer,pos,ia.length);
        pos += ia.length;
      }
      chunks.clear();
      chunks.add(buffer);
    }
    // at least 1
    return chunks.get(0);
  }
}
