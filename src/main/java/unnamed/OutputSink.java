package unnamed;

/**
 * The main header of a JPEG 2000 codestream, which a codestream writer ({@link Codec}) commits before the packets.
 */
public interface OutputSink {
}
