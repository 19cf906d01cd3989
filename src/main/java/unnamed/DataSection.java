package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The IPTC records of a Photoshop (APP13) segment of a JPEG file.
 */
public class DataSection {
    /**
     * The list is kept as passed in, not copied; callers only ever get copies from getChildren.
     */
    private final List records;

    public DataSection(List records) {
        this.records = records;
    }

    /** A copy of the records, which the caller may sort. */
    public List getChildren() {
        return new ArrayList(records);
    }
}
