package unnamed;

/** Base of the codec descriptors ({@link CodecDescriptor}). */
public abstract class CodecBase {
}
