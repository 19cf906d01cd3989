/*
 * Real function of one variable that reports both its value and its derivative at a point.
 */
package unnamed;

public interface RealFunction2 {
   double value(double x);

   double derivative(double x);
}
