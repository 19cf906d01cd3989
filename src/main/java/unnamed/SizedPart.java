package unnamed;

/**
 * A part of a record's body that knows its length and writes itself.
 */
public interface SizedPart {

    /**
     * The number of bytes that writeTo writes.
     */
    int length();

    void writeTo(DataSink out);
}
