package unnamed;

/** Encodes an object into another form (a codec's encoding side). */
public interface BinaryEncoder {

    /**
     * Returns the encoded form; a failure throws ProcessingException.
     */
    Object encode(Object source) throws ProcessingException;
}
