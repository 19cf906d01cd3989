package unnamed;

public interface ByteTransform extends Transform {
    byte[] transform(byte[] content) throws ProcessingException;
}
