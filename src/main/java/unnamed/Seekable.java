package unnamed;

/**
 * Binary data whose position can be set ({@link RandomSource2}).
 */
public interface Seekable {
}
