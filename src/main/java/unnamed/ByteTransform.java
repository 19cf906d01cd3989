/*
 * Byte encoder contract mapping bytes to bytes, which may fail with ProcessingException.
 */
package unnamed;

public interface ByteTransform extends BinaryEncoder {
    byte[] transform(byte[] content) throws ProcessingException;
}
