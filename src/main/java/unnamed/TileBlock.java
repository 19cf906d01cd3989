package unnamed;

/**
 * A block of samples of a tile, as a decoding stage hands it on.
 */
public interface TileBlock {
}
