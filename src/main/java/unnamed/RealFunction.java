/*
 * Declares a value and a derivative, each a double computed at x.
 */
package unnamed;

public interface RealFunction {

	double evaluate(double x);

	double derivative(double x);
}
