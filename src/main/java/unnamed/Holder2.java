/*
 * Wraps one value and describes itself by writing that value out.
 */
package unnamed;

public class Holder2<T> implements SelfDescribing {

    private T value;

    public Holder2(T value) {
        this.value = value;
    }

    @Override
    public void describeTo(Description description) {
        description.writeValue(value);
    }
}
