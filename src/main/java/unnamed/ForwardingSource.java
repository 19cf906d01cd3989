package unnamed;

/**
 * A {@link BaseCodec} under the names its decoding stages use: the current tile is
 * {@link #tileIndex}, read from the source with {@link #getTileIndex()}.
 */
public abstract class ForwardingSource extends BaseCodec {

    /** The index of the current tile. */
    protected int tileIndex = 0;

    protected ForwardingSource(CodecOptions source) {
        super(source);
    }

    /** The index of the source's current tile. */
    public int getTileIndex() {
        // Reads the inherited getTileIdx(); the tileIndex field is not consulted here.
        return getTileIdx();
    }
}
