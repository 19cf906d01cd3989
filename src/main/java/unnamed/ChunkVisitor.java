/* ChunkVisitor: takes the records an event reader ({@link ChunkReader}) reads to its listener. It also carries
   the static decoders the program calls for its hidden strings; they return their argument unchanged. */
package unnamed;

public class ChunkVisitor {

    private Listener listener;

    /** The listener each record read goes to. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Hands the record to the listener; returns 0 to go on reading. */
    public short visit(SerializableBlock block) {
        // With no listener set, records are read and dropped.
        if (listener != null) {
            listener.print(block);
        }
        // Always 0, so reading never stops here.
        return 0;
    }

    /**
     * Both decoders return the text unchanged.
     */
    public static String decodeString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
