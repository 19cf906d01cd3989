/*
 * Holds one directory's list of tagged fields and writes it as a 2-byte count, each field in list
 * order, and a 4-byte link to the next directory. Before writing, prepareItems rebuilds the offset
 * and length fields for an attached data block and for a segment table, then sorts the fields. It
 * returns this directory followed by the out-of-line values, segment parsers and data item, and
 * registers the segment group and the data item with its offset field on the FunctionBatch.
 * getKind counts 12 bytes per field plus the 6 bytes of count and link that parse writes, so the
 * field list should not change between the two calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EntryDirectory extends LevelledParser implements EntryConstants
{
  /**
   * Unordered until sortEntries runs, and may hold several fields with one tag; findEntryByIndex
   * and removeEntryFor act on the first match only.
   */
  private final ArrayList entries = new ArrayList();
  /**
   * When set, prepareItems adds offset and length fields for its bytes and appends its bytes as a
   * trailing data item.
   */
  private ByteBlockDescriptor optionalEntry = null;
  /**
   * When set, its segments are written as a parallel offsets/lengths field pair, and hasMore picks
   * which tag pair is used.
   */
  private EmptyResult exceptionTable = null;
  /**
   * Its level is written as the link after the fields; null writes 0.
   */
  private EntryDirectory nextSection = null;
  /**
   * Type code passed to TypeUtil.fromCode by getKeyName and getLabel.
   */
  public final int index;

  public void dropEntry(Item tagDefinition)
  {
    removeByIndex(tagDefinition.code);
  }

  public List prepareItems(FunctionBatch summary)
    throws ByteConversionException
  {
    // Stale fields are removed before being re-added, so repeated calls do not pile up duplicates.
    removeEntryFor(IMAGE_DATA_OFFSET);
    removeEntryFor(IMAGE_DATA_LENGTH);

    DirectoryField offsetEntry = null;
    if (null != this.optionalEntry)
    {
      // The offset field starts with a fresh buffer; this same object is paired with the data item
      // at the end, so it must stay in offsetEntry.
      offsetEntry = new DirectoryField(IMAGE_DATA_OFFSET, INT_TYPE, 1, ExifEntryBase.newBuffer());

      addEntry(offsetEntry);

      // Length is a single int taken from the block's byte count, encoded in the summary's byte
      // order; e.g. a 5120-byte block gives [5120].
      byte[] lengthBytes = INT_TYPE.toBytes((Object) new int[] { this.optionalEntry.data.length }, summary.byteOrder);

      DirectoryField lengthEntry = new DirectoryField(IMAGE_DATA_LENGTH, INT_TYPE, 1, lengthBytes);

      addEntry(lengthEntry);
    }

    // All four tags are cleared whichever pair is re-added below, so switching between primary and
    // secondary leaves no leftover pair.
    removeEntryFor(PRIMARY_OFFSETS);
    removeEntryFor(PRIMARY_LENGTHS);
    removeEntryFor(SECONDARY_OFFSETS);
    removeEntryFor(SECONDARY_LENGTHS);

    ParserGroup offsetGroup = null;
    if (null != this.exceptionTable)
    {
      boolean hasMore = this.exceptionTable.hasMore();

      Item offsetsTag;
      Item lengthsTag;
      // hasMore true selects the primary pair, false the secondary pair.
      if (hasMore)
      {
        offsetsTag = PRIMARY_OFFSETS;
        lengthsTag = PRIMARY_LENGTHS;
      }
      else
      {
        offsetsTag = SECONDARY_OFFSETS;
        lengthsTag = SECONDARY_LENGTHS;
      }

      ByteDataFrame[] segments = this.exceptionTable.getSegments();
      int[] offsets = null;
      int[] lengths = null;
      // Both arrays have one slot per segment, so the offsets and lengths fields carry the same
      // count.
      offsets = new int[segments.length];
      lengths = new int[segments.length];

      for (int k = 0; k < segments.length; k++)
      {
        // e.g. segments of 100 and 250 bytes give lengths [100, 250].
        lengths[k] = segments[k].data.length;
      }

      DirectoryField offsetsEntry = new DirectoryField(offsetsTag, INT_TYPE, offsets.length, INT_TYPE.toBytes((Object) offsets, summary.byteOrder));

      addEntry(offsetsEntry);

      byte[] lengthBytes = INT_TYPE.toBytes((Object) lengths, summary.byteOrder);
      DirectoryField lengthsEntry = new DirectoryField(lengthsTag, INT_TYPE, lengths.length, lengthBytes);

      addEntry(lengthsEntry);
      // The group keeps the segments, the offsets array and the offsets field together for the
      // summary.
      offsetGroup = new ParserGroup(segments, offsets, offsetsEntry);
    }

    // Returned order: this directory, then value items in sorted field order, then segment
    // parsers, then the data item.
    List items = new ArrayList();
    items.add(this);

    // Sorting before the loop makes the value items follow the same order in which parse writes
    // the fields.
    sortEntries();

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryField entry = (DirectoryField)this.entries.get(i);

      // Inline fields hold their value inside the field; only the others add a separate item.
      if (!entry.isInline())
      {
        LevelledParser valueItem = entry.getValueItem();
        items.add(valueItem);
      }
    }

    if (null != offsetGroup)
    {
      for (int i = 0; i < offsetGroup.parsers.length; i++)
      {
        items.add(offsetGroup.parsers[i]);
      }
      summary.addGroup(offsetGroup);
    }

    if (null != this.optionalEntry)
    {
      LevelledParser dataItem = new DataItem(UniqueSet.unscramble(""), this.optionalEntry.data);

      items.add(dataItem);
      // offsetEntry is non-null here because the same optionalEntry check created it above.
      summary.addPair(dataItem, offsetEntry);
    }

    return items;
  }

  public void removeByIndex(int tag)
  {
    // Matches are collected first and removed afterwards, so the list is not changed while it is
    // being indexed; unlike removeEntryFor, every field with the tag goes.
    ArrayList matches = new ArrayList();

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryField entry = (DirectoryField)this.entries.get(i);

      if (entry.tagNumber == tag)
      {
        matches.add(entry);
      }
    }

    this.entries.removeAll(matches);
  }

  public void setNextSection(EntryDirectory section)
  {
    this.nextSection = section;
  }

  public int getKind()
  {
    // e.g. 3 fields give 12*3 + 2 + 4 = 42.
    return 12 * this.entries.size() + 2 + 4;
  }

  public void setOptionalEntry(ByteBlockDescriptor block)
  {
    this.optionalEntry = block;
  }

  public ByteBlockDescriptor getOptionalEntry()
  {
    return this.optionalEntry;
  }

  public ArrayList getEntries()
  {
    // A copy, so callers cannot add or remove fields, though the field objects themselves are
    // shared.
    return new ArrayList(this.entries);
  }

  public EntryDirectory(int index)
  {
    this.index = index;
  }

  public DirectoryField findEntry(Item tagDefinition)
  {
    return findEntryByIndex(tagDefinition.code);
  }

  public void addEntry(DirectoryField entry)
  {
    this.entries.add(entry);
  }

  public String getKeyName()
  {
    return TypeUtil.fromCode(this.index).name;
  }

  public DirectoryField findEntryByIndex(int tag)
  {
    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryField entry = (DirectoryField)this.entries.get(i);

      if (entry.tagNumber == tag)
      {
        return entry;
      }
    }

    // null when no field has the tag.
    return null;
  }

  public String getLabel()
  {
    // The label wraps the type's name and the numeric index in fixed text fragments.
    Tag type = TypeUtil.fromCode(this.index);
        
    StringBuffer label = new StringBuffer();
    label.append(TextCodec.unscramble(""));
    label.append(type.name);
    label.append(UniqueSet.unscramble(""));
    label.append(this.index);
    label.append(TextCodec.unscramble(""));

    return label.toString();
  }

  public void sortEntries()
  {
    // Sorts in place with a comparator built from this directory; parse and prepareItems both rely
    // on the resulting order.
    Comparator<DirectoryField> comparator = new EntryComparator(this);
    Collections.sort(this.entries, comparator);
  }

  public void setExceptionTable(EmptyResult table) {
    this.exceptionTable = table;
  }

  private void removeEntryFor(Item tagDefinition) {
    DirectoryField entry = findEntry(tagDefinition);

    // A missing tag is a no-op.
    if (null != entry) this.entries.remove(entry);
  }

  public EmptyResult getExceptionTable()
  {
    return this.exceptionTable;
  }

  public void parse(TokenInput parsedEntry)
    throws IOException, ByteConversionException
  {
    // The count goes out as a 2-byte value, followed by each field in the current list order.
    parsedEntry.writeShort(this.entries.size());

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryField entry = (DirectoryField)this.entries.get(i);
      entry.write(parsedEntry);
    }

    int level = 0;

    // With no next section the link stays 0.
    if (this.nextSection != null)
    {
      level = this.nextSection.getLevel();
    }

    // -1 means no following section
    if (level == -1)
    {
      parsedEntry.writeInt(0);
    }
    else
    {
      parsedEntry.writeInt(level);
    }
  }
}
