/*
 * Holds a record of a total, depth, flags and an array of Cursor2 entries, and converts it to and
 * from bytes. write emits an 8-byte header (tag, type, length), four ints and then two ints per
 * entry, and read parses the same layout back, checking that the length covers whole entries.
 * addEntry grows the array by copying and can keep it ordered with ORDER.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>Record holding a list of index/start entries.</p>
 */

public final class CodingStyle
  extends Box3
{
  public static final short TYPE_CODE = -4090;
  private int depth;
  private int flags;
  /** List of entries */
  private Cursor2[] entries;
  private int minIndex;
  public static final String NAME = "";
  /**
   * Shared comparator used by addEntry when sorting is requested.
   */
  private static final Comparator<Cursor2> ORDER = new CursorComparator();
  private int total;

  @Override
  public short getType()
  {
    return TYPE_CODE;
  }

  /**
   * @return int
   */
  public int getMinIndex()
  {
    return minIndex;
  }

  /**
   * Convenience method to add one entry, updating the minimum index.
   * @param index number or width
   * @param start where the data begins
   * @param sort whether to sort the list using the ORDER rule
   */
  public void addEntry(int index, int start, boolean sort)
  {
    // The array is copied into a new list on each call, so adding is linear in the entry count;
    // entries must already be non-null.
    List l = new ArrayList(Arrays.asList(entries));
    Cursor2 me = new Cursor2(index, start);
    l.add(me);
    if(sort)
      Collections.sort(l, ORDER);
    // minIndex only ever decreases here; an index at or above the current minimum leaves it
    // unchanged.
    minIndex = Math.min(minIndex, index);
    entries = (Cursor2[])l.toArray(new Cursor2[l.size()]);
  }

  /**
   * @param flags
   */
  public void setFlags(int flags)
  {
    this.flags = flags;
  }

  /**
   * @param minIndex
   */
  public void setMinIndex(int minIndex)
  {
    this.minIndex = minIndex;
  }

  public void setDepth(int depth)
  {
    this.depth = depth;
  }

  /**
   * @return int
   */
  public int getTotal()
  {
    return total;
  }

  @Override
  public int write(int pos, byte[] fragment, Visitor2 v)
  {
    v.visitShort(pos, getType(), this);

    ByteWriter.writeShort(fragment, pos, getTag());
    pos += 2;

    // type
    ByteWriter.writeShort(fragment, pos, getType());
    pos += 2;

    // content length
    int length = getSize() - 8;
    ByteWriter.writeInt(fragment, pos, length);
    pos = pos + 4;

    // total
    ByteWriter.writeInt(fragment, pos, total);
    pos = pos + 4;

    // Stores whatever getEntryCount returns; read skips this field and derives the count from the
    // length instead.
    ByteWriter.writeInt(fragment, pos, getEntryCount());
    pos = pos + 4;

    ByteWriter.writeInt(fragment, pos, depth);
    pos = pos + 4;

    ByteWriter.writeInt(fragment, pos, flags);
    pos = pos + 4;

    // Each entry takes 8 bytes, written as its second value followed by its first.
    for(int i = 0; i < entries.length; i++)
    {
      ByteWriter.writeInt(fragment, pos, Cursor2.secondOf(entries[i]));
      pos += 4;

      ByteWriter.writeInt(fragment, pos, Cursor2.firstOf(entries[i]));
      pos += 4;
    }
    v.visit(pos, getType(), this.getSize(), this);
    // Returns the byte count from getSize, matching the 24 fixed bytes plus 8 per entry written
    // above.
    return this.getSize();
  }

  @Override
  public int read(byte[] buffer, int offset, DrawingRecordFactory reader)
  {
    int length = readLength(buffer, offset);
    int pos = offset + 8;
    // At least 16 bytes are needed for the four fixed ints, and the content must fit in the buffer
    // after the 8-byte header.
    if(length < 16 || length > buffer.length - pos)
    {
      throw new ParseException2(jj2000.j2k.nuL.l("")
                               + length + com.drew.metadata.file.nuL.l(""));
    }
    int size = 0;
    total = ByteWriter.getInt(buffer, pos + size);
    size += 4;
    // entry count, derived from the entries instead
    ByteWriter.getInt(buffer, pos + size);
    size += 4;
    depth = ByteWriter.getInt(buffer, pos + size);
    size += 4;
    flags = ByteWriter.getInt(buffer, pos + size);
    size += 4;
    // Whatever follows the 16 fixed bytes is split into 8-byte entries; integer division drops any
    // remainder, which the check below rejects.
    this.entries = new Cursor2[(length - size) / 8];
    for(int i = 0; i < entries.length; i++)
    {
      entries[i] = new Cursor2(ByteWriter.getInt(buffer, pos + size),
                                      ByteWriter.getInt(buffer, pos + size + 4));
      minIndex = Math.max(minIndex, entries[i].getFirst());
      size += 8;
    }
    length -= size;
    // Nonzero only when the content length is not 16 plus a multiple of 8, e.g. 44 gives three
    // entries and 4 leftover bytes.
    if(length != 0)
    {
      throw new ParseException2(jj2000.j2k.nuL.l("")
                               + length + com.drew.metadata.file.nuL.l(""));
    }
    // length is zero here, so this is the header plus the bytes consumed.
    return 8 + size + length;
  }

  /**
   * Adds one entry and sorts the list.
   * @param width
   * @param a0
   */
  public void addEntry(int width, int a0)
  {
    addEntry(width, a0, true);
  }

  /**
   * @param entries The entries to set.
   */
  public void setEntries(Cursor2[] entries)
  {
    this.entries = entries;
  }

  /**
   * @return Returns the entries.
   */
  public Cursor2[] getEntries()
  {
    return entries;
  }

  @Override
  public String getLabel()
  {
    return jj2000.j2k.nuL.l("");
  }

  @Override
  public String toString()
  {
    StringBuffer entryList = new StringBuffer();
    if(entries != null)
    {
      for(int i = 0; i < entries.length; i++)
      {
        entryList.append(com.drew.metadata.file.nuL.l("")).append((i + 1)).append("");
        entryList.append(Cursor2.secondOf(entries[i]));
        entryList.append('\n');
        entryList.append(jj2000.j2k.nuL.l("")).append((i + 1)).append("");
        entryList.append(Cursor2.firstOf(entries[i]));
        entryList.append('\n');
      }
    }
    return getClass().getName() + ""
      + '\n' + com.drew.metadata.file.nuL.l("") + HexDump.shortToHex(TYPE_CODE)
      + '\n' + jj2000.j2k.nuL.l("") + HexDump.shortToHex(getTag())
      + '\n' + com.drew.metadata.file.nuL.l("") + total
      + '\n' + jj2000.j2k.nuL.l("") + getEntryCount()
      + '\n' + com.drew.metadata.file.nuL.l("") + depth
      + '\n' + jj2000.j2k.nuL.l("") + flags
      + '\n' + ""
      + entryList.toString();
  }

  /**
   * @param total
   */
  public void setTotal(int total)
  {
    this.total = total;
  }

  @Override
  public int getSize()
  {
    // 8 header bytes, 16 for total, count, depth and flags, then 8 per entry.
    return 8 + 16 + (8 * entries.length);
  }

  /**
   * @return int
   */
  public int getEntryCount()
  {
    // Zero for a null array, otherwise one more than the array length.
    return (entries == null) ? 0 : (entries.length + 1);
  }

  /**
   * @return int
   */
  public int getDepth()
  {
    return depth;
  }

  public int getFlags()
  {
    return flags;
  }
}
