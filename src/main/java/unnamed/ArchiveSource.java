package unnamed;

import java.util.Iterator;

/**
 * A part of a container file that a dump can walk: it hands out its parts and its contents.
 */
public interface ArchiveSource {
    /**
     * Raw iterator over the child parts, so callers cast each element.
     */
    Iterator iterator();

    // The part's contents, for a dump
    Object[] extractContents();
}
