package unnamed;

public class ValueMatcher3<T> extends AbstractEntry<T> {

    private final T value;

    @MethodMarker
    public static <T> Matcher5<T> of(T value) {
        return new ValueMatcher3<>(value);
    }

    public ValueMatcher3(T value) {
        this.value = value;
    }

    public boolean isSame(Object item) {
        return item == this.value;
    }

    public void accept(Description description) {
        description.append(MatcherText.decode("")).append(this.value).append(jj2000.j2k.aUx.l(""));
    }

    @MethodMarker
    public static <T> Matcher5<T> wrap(T value) {
        return new ValueMatcher3<>(value);
    }
}
