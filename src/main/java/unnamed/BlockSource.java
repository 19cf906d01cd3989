package unnamed;

/**
 * A decoding stage that gives the code-blocks of the subbands, dequantized and descaled.
 */
public interface BlockSource extends CodecOptions {

    /**
     * Gives the code-block at row and column of the component.
     */
    BlockDescriptor descale(int component, int row, int column, ComponentInfo info, BlockDescriptor block);

    ComponentInfo getCellAt(int row, int column);

    int getNumBands();
}
