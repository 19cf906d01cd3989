package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/** The edit settings of a file whose metadata chunk is blank: nothing is selected. */
public class EmptyMetadata extends ClipMetadata {

    @Override
    @CheckForNull
    public Rectangle getSelection() {
        // Null means no selection; callers must check for it.
        return null;
    }
}
