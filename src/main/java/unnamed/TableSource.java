package unnamed;

/**
 * A codec stage that gives out its data as tables of transform coefficients.
 */
public interface TableSource {
}
