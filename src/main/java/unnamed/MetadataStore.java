package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing records of a sheet's drawing, each under its record id; {@link #find} gives the first record
 * with an id.
 */
public class MetadataStore {

    private final List<Short> ids = new ArrayList<>();
    private final List<Object> records = new ArrayList<>();

    /** The first record with the given id, or null. */
    public Object find(short id) {
        // The short id is boxed and compared with equals, so the first equal id wins and -1 means
        // no record.
        int i = ids.indexOf(id);
        return i < 0 ? null : records.get(i);
    }
}
