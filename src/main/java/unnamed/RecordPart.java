package unnamed;

/**
 * A part of a record's body that writes itself and knows its size.
 */
public interface RecordPart {

    void write(DataSink sink);

    /**
     * The size of this part as its write method lays it out.
     */
    int size();
}
