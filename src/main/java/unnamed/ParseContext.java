package unnamed;

import java.util.ArrayList;

/**
 * What a TIFF reader collected from a file: the header and the directories in the order read.
 */
public class ParseContext {
    public final ArrayRecord header;
    /**
     * A raw list whose element type is not fixed here, so readers cast each element.
     */
    public final ArrayList directories;

    public ParseContext(ArrayRecord header, ArrayList directories) {
        this.header = header;
        this.directories = directories;
    }
}
