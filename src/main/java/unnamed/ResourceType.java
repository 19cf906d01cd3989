package unnamed;

/** The kinds of names the phonetic language rules are kept for, each with the extension of its resource files. */
public enum ResourceType {
    ASHKENAZI("ash"),
    GENERIC("gen"),
    SEPHARDIC("sep");

    private final String extension;

    ResourceType(final String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
