package unnamed;

/**
 * A listener that a NullableList keeps and tells of its changes.
 */
public interface NullMarker {
}
