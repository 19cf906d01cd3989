/*
 * Declares a zero test, application to a Container3, and combination with or retrieval of a
 * ResultMatrix.
 */
package unnamed;

public interface Combiner2<T extends Field2<T>> {

    boolean isZero();

    Container3<T> applyTo(Container3<T> paramContainer);

    ResultMatrix<T> combineWith(ResultMatrix<T> paramResult);

	ResultMatrix<T> getResult();
}
