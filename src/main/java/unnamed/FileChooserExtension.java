package unnamed;

/**
 * Marker interface.
 */
public interface FileChooserExtension {
}
