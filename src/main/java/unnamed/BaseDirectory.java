package unnamed;

/**
 * A property set of one known kind, read through the property set it was made from: its first section holds the
 * properties, which the subclasses read and set by id.
 */
public abstract class BaseDirectory extends StreamReader {

    public abstract DirectoryType getDirectoryType();

    public BaseDirectory(StreamReader reader) {
        // Takes the reader's header fields and entries, so this object reads the same property
        // set.
        this.majorVersion = reader.getMajorVersion();
        this.revision = reader.getRevision();
        this.magic = reader.getMagic();
        this.pool = reader.getPool();
        this.entries = reader.getEntries();
    }

    // True when the first section is of this directory's kind
    public boolean isValid() {
        // Emptiness is checked first, so getDirectory() is reached only when an entry exists.
        return entries != null && !entries.isEmpty()
                && java.util.Arrays.equals(getDirectory().getHeader().getBytes(), getDirectoryType().getId());
    }

    public Messages getWriter() {
        return getDirectory();
    }

    public Object getValue(int id) {
        return getDirectory().findValue(id);
    }

    public int getInt(int id) {
        // The id is widened to long for the lookup.
        return getDirectory().getIntValue((long) id);
    }
}
