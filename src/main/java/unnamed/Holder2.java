package unnamed;

public class Holder2<T> implements Describable {

    private T value;

    public Holder2(T value) {
        this.value = value;
    }

    @Override
    public void accept(Description description) {
        description.appendValue(value);
    }
}
