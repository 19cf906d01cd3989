package unnamed;

/**
 * An output that can set aside room for bytes written later.
 */
public interface BinaryOutput extends DataSink {

    // An output over the next bytesNeeded bytes; this output moves past them
    DataSink subBuffer(int bytesNeeded);
}
