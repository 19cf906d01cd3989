/*
 * Maps an input to an Outcome3 of the output type, given a Description.
 */
package unnamed;

public interface Mapper<I, O> {
   Outcome3<O> map(I input, Description description);
}
