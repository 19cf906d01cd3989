package unnamed;

/**
 * Takes a develop value read from a frame and shows it.
 */
public interface ValueReceiver {

    void applyValue(Object value);
}
