package unnamed;

/**
 * The sink an {@link Encoder} writes its encoded data to.
 */
public interface EncoderOutput {
}
