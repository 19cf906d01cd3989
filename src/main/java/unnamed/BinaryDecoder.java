package unnamed;

/** Marks a codec that decodes byte arrays. */
public interface BinaryDecoder {
}
