package unnamed;

/**
 * The kind of a property set, known by the format id of its first section.
 */
public final class DirectoryType {
    /**
     * getId returns this same array; callers share it.
     */
    private final byte[] id;

    private DirectoryType(byte[] id) {
        this.id = id;
    }

    public byte[] getId() {
        return id;
    }

    public static DirectoryType forImage() {
        return new DirectoryType(Constants2.IMAGE_DIRECTORY_ENTRY);
    }

    public static DirectoryType forClassModel() {
        // Uses the first of the class model entries.
        return new DirectoryType(Constants2.CLASS_MODEL_ENTRIES[0]);
    }
}
