package unnamed;

/** Decodes an object from its encoded form (a codec's decoding side). */
public interface Decoder2 {

    /**
     * Failures are thrown as StringDecoder, the type DecodeException extends.
     */
    Object decode(Object source) throws StringDecoder;
}
