package unnamed;

/**
 * Brings a point the optimizer proposes back into the parameters' valid domain.
 */
public interface NodeTransform {

    QueryKey validate(QueryKey params);
}
