package unnamed;

/**
 * A set of XMP metadata, as a frame receives it when it is read ({@link MetadataDocument} holds it).
 */
public interface MetadataSet {
}
