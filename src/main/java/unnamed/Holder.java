package unnamed;

/**
 * A simple class that holds an object, which is needed to pass an object by pointer to another method to
 * change its value.
 * 
 * @param <T>
 *            - the object's type
 */
public class Holder<T> {
	public T value;

	/**
	 * @param value
	 *            - the initial value
	 */
	Holder(T value) {
		this.value = value;
	}
}
