package unnamed;

/**
 * A {@link ComponentSource} that also tells the nominal bit depth of each of its components.
 */
public interface TileDataSource extends ComponentSource {

    /** The nominal number of bits of component c. */
    int valueAt(int c);
}
