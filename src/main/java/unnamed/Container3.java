/*
 * Contract for a vector-like container of field elements T. It covers elementwise arithmetic with
 * another container, scalar operations, dot product, indexed access, sub-ranges, copying and
 * concatenation. Size mismatches between containers are declared as DimensionMismatchException.
 */
package unnamed;

public interface Container3<T extends Field2<T>>
{
	Container3<T> add(Container3<T> container3) throws DimensionMismatchException, CheckedException;

	Container3<T> subtract(Container3<T> container3) throws DimensionMismatchException;

	/**
	 * get and setEntry address single elements by index and declare IndexOutOfRangeException.
	 */
	T get(int i) throws IndexOutOfRangeException;

	Container3<T> multiplyScalar(T t) throws NullMatrixException;

	Container3<T> divideScalar(T t) throws NullMatrixException;

	Container3<T> applyScalar(T t) throws NullMatrixException, CheckedException;

	Container3<T> negate() throws CheckedException;

	T[] toArray();

	T dot(Container3<T> container3) throws DimensionMismatchException;

	void setEntry(int destOffset, T value) throws IndexOutOfRangeException;

	Container3<T> addScalar(T t) throws NullMatrixException;

	MatrixFactory<T> getFactory();

	Container3<T> copy();

	Container3<T> hadamard(Container3<T> container3) throws DimensionMismatchException;

	Container3<T> elementwiseDivide(Container3<T> container3) throws DimensionMismatchException, CheckedException;

	/**
	 * solve is the only operation that returns a ResultMatrix instead of a Container3, and it
	 * declares no checked exceptions.
	 */
	ResultMatrix<T> solve(Container3<T> container3);

	Container3<T> subtractScalar(T t);

	Container3<T> scaleScalar(T t) throws NullMatrixException;

	Container3<T> getSubMatrix(int index, int length) throws IndexOutOfRangeException, NegativeArgumentException;

	@Deprecated
	T[] getData();

	int getSize();

	Container3<T> inverse() throws CheckedException;

	void setRow(int row, Container3<T> container3) throws IndexOutOfRangeException;

	Container3<T> shiftScalar(T t) throws NullMatrixException;

	Container3<T> multiply(Container3<T> container3) throws DimensionMismatchException;

	void fill(T t);

	Container3<T> divideInPlace(T t) throws NullMatrixException;

	Container3<T> concatenate(Container3<T> container3);

	Container3<T> normalize(T t) throws NullMatrixException, CheckedException;
}
