package unnamed;

/** A record packed into a byte array. */
public interface PackedRecord {

    /** Writes the record into {@code b}. */
    void writeTo(byte[] b);
}
