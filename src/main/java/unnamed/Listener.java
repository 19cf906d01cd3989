package unnamed;

/**
 * Receives each record an event reader reads.
 */
public interface Listener {

    void print(SerializableBlock block);
}
