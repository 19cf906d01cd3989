/*
 * Computes one Pixel from an array of Pixels within a given EvalContext2.
 */
package unnamed;

public interface Function {
   Pixel apply(Pixel[] pixels, EvalContext2 context);
}
