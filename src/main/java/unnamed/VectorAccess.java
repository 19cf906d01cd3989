package unnamed;

/**
 * The values of a formula argument read as one vector.
 */
public interface VectorAccess {

    Pixel elementAt(int index);

    int size();
}
