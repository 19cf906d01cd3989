package unnamed;

/**
 * The layout version of the colour-balance record of a Nikon maker note ({@link DetailedPathData}): the version
 * number the record starts with. Callers only log it.
 */
public class PathFormat {

    private final int version;

    public PathFormat(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints only the bare version number.
        return Integer.toString(version);
    }
}
