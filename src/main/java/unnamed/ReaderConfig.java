/*
 * DecodeListener that collects entries and segments into lists and keeps one ArrayRecord handler.
 * build packages only the handler and the segments into a ParseContext. Every callback returns
 * true, and isComplete is always true. The thumbnail flag is fixed from the options map when the
 * object is constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class ReaderConfig implements DecodeListener {

    private final boolean readThumbnails;
    private ArrayRecord handler = null;
    private ArrayList segments = new ArrayList();
    private ArrayList entries = new ArrayList();

    public ReaderConfig() {
        this(null);
    }

    /**
     * A null map or a missing key gives true. Otherwise only a value equal to Boolean.TRUE gives
     * true, so the string "true" gives false.
     */
    public ReaderConfig(Map options) {
        // Look for an option that has been set to explicitly request NO THUMBNAILS
        if (options == null || !options.containsKey("READ_THUMBNAILS"))
            this.readThumbnails = true;
        else
            this.readThumbnails = Boolean.TRUE.equals(options.get("READ_THUMBNAILS"));
    }

    public boolean isComplete() {
        return true;
    }

    public boolean addEntry(TagContext entry) {
        this.entries.add(entry);
        return true;
    }

    public boolean addSegment(ImageFrame segment) {
        this.segments.add(segment);
        return true;
    }

    public boolean getReadThumbnails() {
        return readThumbnails;
    }

    public ParseContext build() {
        // Entries gathered by addEntry are not part of the result.
        return new ParseContext(handler, segments);
    }

    public boolean setHandler(ArrayRecord handler) {
        this.handler = handler;
        return true;
    }
}
