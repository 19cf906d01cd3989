package unnamed;

/**
 * A vector function of one variable that a {@link Transformer3} turns into one that also gives derivatives.
 */
public interface Decomposable extends Transform3 {
}
