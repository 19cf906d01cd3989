/*
 * Callbacks taking a time, state and error, then data with a success flag.
 */
package unnamed;

public interface Evaluator5 {

    void evaluate(double time, double[] state, double error);

    void apply(Copyable data, boolean success) throws ConvergenceException;

}
