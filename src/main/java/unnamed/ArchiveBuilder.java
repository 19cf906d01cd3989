/*
 * Serializes an archive into a single byte stream with three parts in order. First a header holds
 * the major version, revision, magic number, pool Guid and entry count. Then a directory gives
 * each entry's Guid and its byte offset. Last come the entry contents, written in the same order
 * as the directory. The default constructor starts with one empty DirectoryWriter. The copying
 * constructor takes the header fields from a StreamReader and wraps each of its entries in a new
 * DirectoryWriter.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class ArchiveBuilder extends StreamReader {
  /**
   * Header length used as the base for the offsets. It counts the version byte arrays plus 4 for
   * the magic number, 16 for the Guid and 4 for the entry count.
   */
  private final int headerSize = MAJOR_VERSION_BYTES.length + REVISION_BYTES.length + 4 + 16 + 4;

  public void writeTo(OutputStream out) throws TaggedLong, IOException {
    // entries must be non-null here; after clearEntries, addEntry has to be called before writing.
    int numFiles = entries.size();
    int bytesWritten = 0;
    // Write the header.
    bytesWritten += Streams.writeShort(out, (short) getMajorVersion());
    bytesWritten += Streams.writeShort(out, (short) getRevision());
    bytesWritten += Streams.writeInt(out, getMagic());
    bytesWritten += Streams.writeGuid(out, getPool());
    bytesWritten += Streams.writeInt(out, numFiles);

    // Write the directory of contents.
    int offset = headerSize;
    // Entry data begins after the header and the directory.
    offset += numFiles * 20;
    // With 3 entries, the first content offset is headerSize + 60, since each directory record
    // takes 20 bytes.
    final int firstOffset = offset;
    for (ListIterator<Messages> iter = entries.listIterator(); iter.hasNext(); ) {
      DirectoryWriter entry = (DirectoryWriter) iter.next();
      Guid oid = entry.getHeader();
      // Throwing here leaves the header and any earlier directory records already written to out.
      if (oid == null) {
        throw new ProcessingException2();
      }
      bytesWritten += Streams.writeGuid(out, entry.getHeader());
      bytesWritten += Streams.writeOffset(out, offset);
      try {
        // A WrappedException caused by UnsupportedEncodingException is rethrown as
        // EncodingException; any other WrappedException is rethrown unchanged.
        offset += entry.getTotalSize();
      } catch (WrappedException e) {
        Throwable cause = e.getCause();
        if (cause instanceof UnsupportedEncodingException) {
          throw new EncodingException(cause);
        }
        throw e;
      }
    }
    // Write the entry contents.
    offset = firstOffset;
    // Same iteration order as the directory loop, so each entry's content follows the previous one
    // in the order its offset was computed.
    for (ListIterator<Messages> iter = entries.listIterator(); iter.hasNext(); ) {
      DirectoryWriter entry = (DirectoryWriter) iter.next();
      offset += entry.writeTo(out);
    }
  }

  public void clearEntries() {
    entries = null;
  }

  public void setRevision(int rev) {
    revision = rev;
  }

  /**
   * Probes for an existing source with this name, ignoring FileNotFoundException, then adds the
   * whole archive serialized in memory.
   */
  public void saveAs(Archive sink, String name) throws TaggedLong, IOException {
    // Probe the target first; a missing file is fine.
    try {
      Source2 in = sink.findSource(name);
      in.isClosed();
    } catch (FileNotFoundException e) {
    }
    sink.add(name, toInputStream());
  }

  public void addEntry(Messages entry) {
    // Recreates the list lazily after clearEntries has set it to null.
    if (entries == null) {
      entries = new LinkedList<Messages>();
    }
    entries.add(entry);
  }

  public void setPool(Guid pool) {
    this.pool = pool;
  }

  /**
   * The whole archive is built in a byte array before a stream over it is returned.
   */
  public InputStream toInputStream() throws IOException, TaggedLong {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    writeTo(output);
    output.close();
    byte[] buffer = output.toByteArray();
    return new ByteArrayInputStream(buffer);
  }

  public void setMajorVersion(int majorVersion) {
    this.majorVersion = majorVersion;
  }

  public void setMagic(int magic) {
    this.magic = magic;
  }

  public ArchiveBuilder() {
    super();
    majorVersion = ByteWriter.toInt(MAJOR_VERSION_BYTES);
    revision = ByteWriter.toInt(REVISION_BYTES);
    magic = 133636;
    pool = new Guid();

    entries = new LinkedList<Messages>();
    // A new archive begins with one default DirectoryWriter entry.
    entries.add(new DirectoryWriter());

  }

  public ArchiveBuilder(StreamReader reader) {
    super();
    // Read header information.
    majorVersion = reader.getMajorVersion();
    revision = reader.getRevision();
    magic = reader.getMagic();
    setPool(reader.getPool());
    // Read entries.
    clearEntries();
    if (entries == null) {
      entries = new LinkedList<Messages>();
    }
    for (Iterator<Messages> iter = reader.getEntries().iterator(); iter.hasNext(); ) {
      DirectoryWriter entry = new DirectoryWriter(iter.next());
      addEntry(entry);
    }
  }
}
