package unnamed;

/**
 * The entropy coder of the encoder: it takes the quantized code-blocks of its source and the
 * coding options of each tile-component (the nominal code-block size, the precinct partition,
 * and the bypass, MQ reset, pass termination, causal context, segmentation symbol, length
 * computation and termination options).
 */
public class DefaultTiledImageCodec extends TiledImageCodec {

    /** The nominal code-block size of each tile-component */
    private CodeBlockSizeSpec blockSizes;

    /** The precinct partition of each tile-component */
    private TileSpecParser precincts;

    /** The coding options of each tile-component, in the order the constructor takes them */
    private jj2000.j2k.aux[] options;

    /**
     * The specs are stored as given; later changes to them are seen here.
     */
    public DefaultTiledImageCodec(TileSource2 src, CodeBlockSizeSpec blockSizes, TileSpecParser precincts,
            jj2000.j2k.aux bypass, jj2000.j2k.aux resetMq, jj2000.j2k.aux terminate,
            jj2000.j2k.aux causal, jj2000.j2k.aux segmentSymbols, jj2000.j2k.aux lengthCalc,
            jj2000.j2k.aux termination) {
        super(src);
        this.blockSizes = blockSizes;
        this.precincts = precincts;
        // Index 0 is bypass and 6 is termination, in the parameters' order; anything indexing
        // options relies on this order.
        this.options = new jj2000.j2k.aux[] {bypass, resetMq, terminate, causal, segmentSymbols,
                lengthCalc, termination};
    }

    /** The nominal code-block width of tile t, component c. */
    public int decodeTile(int t, int c) {
        // decodeTile gives the width and encodeTile the height, whatever their names say.
        return blockSizes.getBlockWidth((byte) 3, t, c);
    }

    /** The nominal code-block height of tile t, component c. */
    public int encodeTile(int t, int c) {
        return blockSizes.getBlockHeight((byte) 3, t, c);
    }
}
