/*
 * Declares one operation that turns a Decomposable source into a Decomposer.
 */
package unnamed;

public interface Transformer3 {
   Decomposer transform(Decomposable source);
}
