package unnamed;

/**
 * A listener that a NullableList keeps and tells of its changes (the {@link ConListener} calls).
 */
public interface NullMarker extends ConListener {
}
