package unnamed;

public interface Combiner2<T extends Field2<T>> {

    boolean isZero();

    Container3<T> applyTo(Container3<T> paramContainer);

    Result<T> combineWith(Result<T> paramResult);

	Result<T> getResult();
}
