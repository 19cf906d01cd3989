package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EntryDirectory extends OutputItem implements EntryConstants
{
  private final ArrayList entries = new ArrayList();
  private ImageBlock optionalEntry = null;
  private SegmentTable exceptionTable = null;
  private EntryDirectory nextSection = null;
  public final int index;

  public void dropEntry(TagDefinition tagDefinition)
  {
    removeByIndex(tagDefinition.tag);
  }

  public List prepareItems(LayoutSummary summary)
    throws ByteConversionException
  {
    removeEntryFor(IMAGE_DATA_OFFSET);
    removeEntryFor(IMAGE_DATA_LENGTH);

    DirectoryEntry offsetEntry = null;
    if (null != this.optionalEntry)
    {
      offsetEntry = new DirectoryEntry(IMAGE_DATA_OFFSET, INT_TYPE, 1, BufferUtils.newBuffer());

      addEntry(offsetEntry);

      byte[] lengthBytes = INT_TYPE.toBytes((Object) new int[] { this.optionalEntry.length }, summary.byteOrder);

      DirectoryEntry lengthEntry = new DirectoryEntry(IMAGE_DATA_LENGTH, INT_TYPE, 1, lengthBytes);

      addEntry(lengthEntry);
    }

    removeEntryFor(PRIMARY_OFFSETS);
    removeEntryFor(PRIMARY_LENGTHS);
    removeEntryFor(SECONDARY_OFFSETS);
    removeEntryFor(SECONDARY_LENGTHS);

    OffsetGroup offsetGroup = null;
    if (null != this.exceptionTable)
    {
      boolean hasMore = this.exceptionTable.hasMore();

      TagDefinition offsetsTag;
      TagDefinition lengthsTag;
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
      offsets = new int[segments.length];
      lengths = new int[segments.length];

      for (int k = 0; k < segments.length; k++)
      {
        lengths[k] = segments[k].length;
      }

      DirectoryEntry offsetsEntry = new DirectoryEntry(offsetsTag, INT_TYPE, offsets.length, INT_TYPE.toBytes((Object) offsets, summary.byteOrder));

      addEntry(offsetsEntry);

      byte[] lengthBytes = INT_TYPE.toBytes((Object) lengths, summary.byteOrder);
      DirectoryEntry lengthsEntry = new DirectoryEntry(lengthsTag, INT_TYPE, lengths.length, lengthBytes);

      addEntry(lengthsEntry);
      offsetGroup = new OffsetGroup(segments, offsets, offsetsEntry);
    }

    List items = new ArrayList();
    items.add(this);

    sortEntries();

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryEntry entry = (DirectoryEntry)this.entries.get(i);

      if (!entry.isInline())
      {
        OutputItem valueItem = entry.getValueItem();
        items.add(valueItem);
      }
    }

    if (null != offsetGroup)
    {
      for (int i = 0; i < offsetGroup.items.length; i++)
      {
        items.add(offsetGroup.items[i]);
      }
      summary.addGroup(offsetGroup);
    }

    if (null != this.optionalEntry)
    {
      OutputItem dataItem = new DataItem(UniqueSet.unscramble(""), this.optionalEntry.data);

      items.add(dataItem);
      summary.addPair(dataItem, offsetEntry);
    }

    return items;
  }

  public void removeByIndex(int tag)
  {
    ArrayList matches = new ArrayList();

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryEntry entry = (DirectoryEntry)this.entries.get(i);

      if (entry.tag == tag)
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
    return 12 * this.entries.size() + 2 + 4;
  }

  public void setOptionalEntry(ImageBlock block)
  {
    this.optionalEntry = block;
  }

  public ImageBlock getOptionalEntry()
  {
    return this.optionalEntry;
  }

  public ArrayList getEntries()
  {
    return new ArrayList(this.entries);
  }

  public EntryDirectory(int index)
  {
    this.index = index;
  }

  public DirectoryEntry findEntry(TagDefinition tagDefinition)
  {
    return findEntryByIndex(tagDefinition.tag);
  }

  public void addEntry(DirectoryEntry entry)
  {
    this.entries.add(entry);
  }

  public String getKeyName()
  {
    return DirectoryNames.typeName(this.index);
  }

  public DirectoryEntry findEntryByIndex(int tag)
  {
    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryEntry entry = (DirectoryEntry)this.entries.get(i);

      if (entry.tag == tag)
      {
        return entry;
      }
    }

    return null;
  }

  public String getLabel()
  {
    DirectoryType type = DirectoryTypes.forIndex(this.index);
        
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
    Comparator<DirectoryEntry> comparator = new EntryComparator(this);
    Collections.sort(this.entries, comparator);
  }

  public void setExceptionTable(SegmentTable table) {
    this.exceptionTable = table;
  }

  private void removeEntryFor(TagDefinition tagDefinition) {
    DirectoryEntry entry = findEntry(tagDefinition);

    if (null != entry) this.entries.remove(entry);
  }

  public SegmentTable getExceptionTable()
  {
    return this.exceptionTable;
  }

  public void parse(DataWriter parsedEntry)
    throws IOException, ByteConversionException
  {
    parsedEntry.writeShort(this.entries.size());

    for (int i = 0; i < this.entries.size(); i++)
    {
      DirectoryEntry entry = (DirectoryEntry)this.entries.get(i);
      entry.write(parsedEntry);
    }

    int level = 0;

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
