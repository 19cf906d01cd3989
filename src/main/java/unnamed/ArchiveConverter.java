/*
 * Reads a block-structured archive from a stream into an in-memory tree of folders and documents,
 * lets callers add, look up and remove entries, and writes the whole archive back out. The reading
 * constructor parses the header, wraps the remaining data as a block list, loads an entry table
 * and then rebuilds the tree recursively from it. Writing is two passes over the same shared entry
 * list and entry table: the first hands out block positions, and the second serialises the header
 * followed by every part. The root node is created lazily and shared by all tree operations.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ArchiveConverter implements ArchiveSource
{

  private Layout header = Layouts.DEFAULT;

  private java.util.List entryList;

  private Source3 rootNode;

  /**
   * Created during field initialisation, so it is given the Layout that header holds at that
   * moment, which is Layouts.DEFAULT.
   */
  private EntryTable tableBuilder = new EntryTable(header);

  public Archive createDirectory(String name) throws IOException
  {
    return getRoot().createDirectory(name);
  }

  public Source3 getRoot()
  {
    // The root is built on first use from the table's root entry, so every later call shares the
    // same node.
    if (rootNode == null)
      rootNode = new Source3(tableBuilder.getRootEntry(), this, null);
    return rootNode;
  }

  public EntryInputStream lookupEntry(String name) throws IOException
  {
    return getRoot().openStream(name);
  }

  public void addPending(FolderRecord entry)
  {
    tableBuilder.addEntry(entry);
  }

  public String getDefaultPath()
  {
    return TextTable.unscramble("");
  }

  public Object[] extractContents()
  {
    return isEmpty() ? getRoot().listChildren() : new Object[0];
  }

  public int getVersion()
  {
    // Returns the block size of the current layout.
    return header.getBlockSize();
  }

  private static final Logger logger = ServiceRegistry
      .getInstanceForClass(ArchiveConverter.class);

  private void closeQuietly(final InputStream pStream,
      final boolean pNormalCompletion)
  {
    // Only a warning is logged for streams that support mark, other than ByteArrayInputStream; the
    // stream is still closed.
    if (pStream.markSupported() && !(pStream instanceof ByteArrayInputStream))
    {
      final var message = TextTable.unscramble("")
          + pStream.getClass().getName() + MessageTable.unscramble("")
          + TextTable.unscramble("")
          + MessageTable.unscramble("")
          + TextTable.unscramble("");
      logger.log(Logger.WARN, message);
    }
    try
    {
      pStream.close();
    } catch (IOException e)
    {
      // A close failure after a successful read is rethrown unchecked. After a failed read it is
      // only printed, so it does not hide the exception already propagating from the caller's try
      // block.
      if (pNormalCompletion)
        throw new RuntimeException(e);
      e.printStackTrace();
    }
  }

  public static boolean hasMagicHeader(InputStream stream) throws IOException
  {
    int headerSize = 8;
    // The stream must either support mark for 8 bytes or be a PushbackInputStream with room for 8
    // bytes, because both paths below put the bytes back.
    stream.mark(headerSize);

    byte[] header = new byte[headerSize];
    StreamUtils.readFully(stream, header);

    LongField headerLong = new LongField(0, header);

    // Unreading or resetting leaves the stream at the same position it had on entry, so the caller
    // can read the header again.
    if (stream instanceof PushbackInputStream)
      ((PushbackInputStream) stream).unread(header);
    else
      stream.reset();

    // compare the first eight bytes with the archive signature
    return headerLong.get() == -2226271756974174256L;
  }

  public static InputStream wrapInput(InputStream rawIn)
  {
    return new NonClosingInputStream(rawIn);
  }

  private void buildTree(ChunkSource normalTable, ChunkSource mmbTable, Iterator iterator,
      Source3 parent, final int arcFlags) throws IOException
  {
    while (iterator.hasNext())
    {
      DataBlock header = (DataBlock) iterator.next();
      String name = header.getName();

      // A null parent means the call is at top level, so entries go under the root.
      Source3 place = parent == null ? getRoot() : parent;
      if (header.hasChildren())
      {
        Source3 folder = (Source3) place
            .createDirectory(name);
        folder.setClassId(header.getParams());
        // Recurses with the new folder as parent, so nesting depth follows the folder records.
        buildTree(normalTable, mmbTable,
            ((FolderRecord) header).getChildren(),
            folder, arcFlags);
      } else
      {
        int datInd = header.getPrimaryValue();
        int datLen = header.getSize();
        SegmentedStream streamEntry = null;
        // Entries with a parent read their blocks from normalTable, and all others read them from
        // mmbTable; both take the same arcFlags.
        if (header.hasParent())
          streamEntry = new SegmentedStream(name,
              normalTable.readBlocks(datInd, arcFlags), datLen);
        else
          streamEntry = new SegmentedStream(name,
              mmbTable.readBlocks(datInd, arcFlags), datLen);
        place.addDocument(streamEntry);
      }

    }
  }

  public ArchiveConverter(InputStream rawStream) throws IOException
  {
    // Runs the no-argument constructor first, so entryList exists and rootNode is null before the
    // tree is filled.
    this();
    boolean ok = false;
    ArchiveHeaderReader sfxIn;
    RawBlockList rewindStream;
    try
    {
      sfxIn = new ArchiveHeaderReader(rawStream);
      this.header = sfxIn.getFormat();
      rewindStream = new RawBlockList(rawStream, header);
      ok = true;
    } finally
    {
      // The raw stream is always closed here, and ok tells closeQuietly whether header parsing
      // finished without throwing.
      closeQuietly(rawStream, ok);
    }

    new ClusterChain(sfxIn.getFormat(), sfxIn.getOffsetA(),
        sfxIn.readTable(), sfxIn.getSizeC(), sfxIn.getSizeB(),
        rewindStream);

    EntryTable meta = new EntryTable(header, sfxIn.getCountA(), rewindStream);

    ChunkSource normalTable = BitmapLoader.load(header, rewindStream,
        meta.getRootEntry(), sfxIn.getCountB());
    // Rebuilds the tree from the children of the loaded root entry; the root's own class id is
    // copied afterwards.
    buildTree(normalTable, rewindStream,
        meta.getRootEntry().getChildren(), null,
        sfxIn.getCountA());
    getRoot().setClassId(meta.getRootEntry().getParams());
  }

  public static void main(String[] args) throws IOException
  {
    // Needs exactly an input path and an output path, and exits with status 1 otherwise.
    if (args.length != 2)
    {
      System.err.println(MessageTable.unscramble(""));
      System.exit(1);
    }
    FileInputStream in = new FileInputStream(args[0]);
    FileOutputStream out = new FileOutputStream(args[1]);
    new ArchiveConverter(in).write(out);
    in.close();
    out.close();
  }

  public boolean isEmpty()
  {
    return getRoot().isEmpty();
  }

  public LabeledNamed createEntryFromStream(InputStream content, String prefix)
      throws IOException
  {
    return getRoot().createDocumentFromStream(prefix, content);
  }

  public LabeledNamed createEntry(String name, int contentType,
      Acceptor oId) throws IOException
  {
    return getRoot().createDocument(name, contentType, oId);
  }

  /**
   * The entry is recorded in both the write list and the entry table, so both passes of write see
   * it.
   */
  public void addEntryRecord(SegmentedStream rarEntry)
  {
    entryList.add(rarEntry);
    tableBuilder.addEntry(rarEntry.getHeader());
  }

  public void removeEntry(AbstractNamedEntry entry)
  {
    tableBuilder.removeEntry(entry.getEntry());
    // The table entry is always removed, but the list removal runs only for valid entries, and it
    // removes the entry's parent node.
    if (entry.isValid())
      entryList.remove(((ContainerNode) entry)
          .getParent());
  }

  public ArchiveConverter()
  {
    entryList = new ArrayList();
    rootNode = null;
  }

  public void write(OutputStream out) throws IOException
  {
    // The table must be prepared before its root entry is handed to the mini-block writer.
    tableBuilder.prepareWrite();
    MiniBlockWriter headerBuilder = new MiniBlockWriter(header, entryList,
        tableBuilder.getRootEntry());

    AllocationWriter bl = new AllocationWriter(header);
    List vals = new ArrayList();
    vals.addAll(entryList);
    vals.add(tableBuilder);
    vals.add(headerBuilder);
    vals.add(headerBuilder.getAllocationTable());

    Iterator it = vals.iterator();

    // First pass: each part whose value is nonzero has that size replaced by the start block that
    // the allocator returns. For example, a part reporting 3 gets the position that allocate(3)
    // gives.
    while (it.hasNext())
    {
      IntHolder entry = (IntHolder) it.next();
      int overSize = entry.getValue();
      if (overSize != 0)
        entry.setValue(bl.allocate(overSize));
    }
    // Once every part has been allocated, the block count and final length are fixed, and they
    // size the header's allocation segments.
    int finalLength = bl.createBlocks();
    HeaderWriter mSfx = new HeaderWriter(header);
    ChunkedIndex[] segments = mSfx.setAllocationBlocks(bl.countBlocks(), finalLength);
    mSfx.setPropertyStart(tableBuilder.getStartBlock());
    mSfx.setMiniTableStart(headerBuilder.getAllocationTable().getStartBlock());
    mSfx.setMiniTableBlockCount(headerBuilder.getBlockCount());

    // Second pass: the header is written first, then the same parts in the order they were
    // allocated, then the allocator and each allocation segment.
    vals.clear();
    vals.add(mSfx);
    vals.addAll(entryList);
    vals.add(tableBuilder);
    vals.add(headerBuilder);
    vals.add(headerBuilder.getAllocationTable());
    vals.add(bl);

    for (int i = 0; i < segments.length; i++)
      vals.add(segments[i]);

    it = vals.iterator();

    while (it.hasNext())
    {
      StreamWritable ar5Obj = (StreamWritable) it.next();
      ar5Obj.writeTo(out);
    }
  }

  public Layout getHeader()
  {
    return header;
  }

  public Iterator iterator()
  {
    // An empty root yields an empty iterator instead of the root's own iterator.
    if (!isEmpty())
      return getRoot().iterator();
    return Collections.EMPTY_LIST.iterator();

  }

}
