package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/**
 * The edit settings a {@link ChunkFileParser} file carries for its image: the part of the image that is selected
 * (the crop), when the file says one.
 */
public abstract class ClipMetadata {

    /** @return a new rectangle with the selected part of the image, or null when the file selects none. */
    @CheckForNull
    public abstract Rectangle getSelection();

    @Override
    public String toString() {
        // String.valueOf turns a null selection into the text "null" instead of failing.
        return String.valueOf(getSelection());
    }
}
