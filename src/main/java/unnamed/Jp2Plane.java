package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The boxes of a JPEG 2000 (ISO base media) file, read as a tree (the boxes that hold boxes are read into) and
 * indexed by type, the first of each type: the primary (thumbnail) and secondary (preview) image boxes among them.
 */
public class Jp2Plane implements ImagePlane {

    public static final String PRIMARY_BOX_KEY = "THMB";

    public static final String SECONDARY_BOX_KEY = "PRVW";

    private final Map<String, BoxInfo> boxes = new LinkedHashMap<String, BoxInfo>();

    private final Map<String, ImagePlane> children = new LinkedHashMap<String, ImagePlane>();

    /** Reads the boxes from the given offset to the end of the input. */
    @Override
    public void readDirectory(@Nonnull ImageInput input, long offset) throws IOException {
        input.seek(offset);
        long length = input.length();
        // An unknown length reads boxes until one fails, not up to a set end.
        initialize(input, (length < 0 ? Long.MAX_VALUE : length) - offset);
    }

    /** Reads the boxes that take the given number of bytes from the current position, up to one in error. */
    public void initialize(@Nonnull ImageInput input, long length) throws IOException {
        long end = input.getStreamPosition() + length;
        long position;
        // 8 bytes is the least a box header takes: a length and a type.
        while ((position = input.getStreamPosition()) + 8 <= end) {
            Jp2Box box = new Jp2Box();
            // The bytes left at this level bound the box, so a box cannot run past its parent.
            box.read(input, end - position);
            if (box.hasErrors()) {
                break;
            }
            // Only the first box of each type is kept, depth first, so a nested box met earlier
            // wins over a later top-level one.
            if (!boxes.containsKey(box.getType())) {
                boxes.put(box.getType(), box);
            }
            // The end is taken before reading into the box, so the seek after always skips
            // whatever the children left unread or stopped on.
            long dataEnd = box.getBoxStart() + box.getHeaderSize() + box.getDataLength();
            if (box.isSuperBox()) {
                initialize(input, box.getDataLength());
            }
            input.seek(dataEnd);
        }
    }

    /** @return the first box of the given type, or null. */
    @CheckForNull
    public BoxInfo getBox(@Nonnull String type) {
        return boxes.get(type);
    }

    public boolean hasPrimaryBox() {
        return boxes.containsKey(PRIMARY_BOX_KEY);
    }

    public boolean hasSecondaryBox() {
        return boxes.containsKey(SECONDARY_BOX_KEY);
    }

    @Override
    @CheckForNull
    public ImagePlane getChild(@Nonnull String name) {
        return children.get(name);
    }

    @Override
    public void putChild(@Nonnull String name, @Nonnull ImagePlane child) {
        children.put(name, child);
    }

    @Override
    public String toString() {
        return "Jp2Plane" + boxes.values();
    }
}
