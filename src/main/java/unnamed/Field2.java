/*
 * Arithmetic contract over T where every operation yields a T; subtraction, addition,
 * multiplication by T and division declare CheckedException.
 */
package unnamed;

public interface Field2<T> {

	T negate();

	MatrixFactory<T> getField();

	T subtract(T arg0) throws CheckedException;

	T reciprocal() throws NullMatrixException;

	T divide(T arg0) throws CheckedException, NullMatrixException;

	T multiply(int arg0);

	T add(T arg0) throws CheckedException;

	T multiply(T arg0) throws CheckedException;
}
