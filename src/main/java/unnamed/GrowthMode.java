package unnamed;

/**
 * How a growing buffer enlarges its storage: by adding a fixed amount or by multiplying by a factor.
 */
public enum GrowthMode {
    LINEAR,
    GEOMETRIC
}
