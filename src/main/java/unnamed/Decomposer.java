/*
 * Splits one derivative value into an array of them, or throws ProcessException.
 */
package unnamed;

public interface Decomposer
extends Transform3 {
    public DerivativeValue[] decompose(DerivativeValue value) throws ProcessException;
}
