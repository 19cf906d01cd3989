package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/**
 * Edit settings that store the selected part of the image as a rectangle: the selection is the rectangle the subclass
 * reads, {@link #getBounds}.
 */
public abstract class RectangleBase extends ClipMetadata {

    /** @return a new rectangle with the bounds the settings store. */
    @CheckForNull
    public abstract Rectangle getBounds();

    @Override
    @CheckForNull
    public Rectangle getSelection() {
        // The selection is exactly what getBounds returns, so a null bounds means there is no
        // selection.
        return getBounds();
    }
}
