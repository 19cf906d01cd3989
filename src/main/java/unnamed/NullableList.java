/*
 * List that also adds and removes NullMarker entries through separate calls and reports whether it
 * holds any markers.
 */
package unnamed;

import java.util.List;

public interface NullableList <E> extends List<E> {

    void addNull(NullMarker marker);

    void removeNull(NullMarker marker);

    boolean hasMarkers();

}
