/*
 * Decorates a Matcher5 so that matching and mismatch reporting pass straight to it, while
 * describeTo writes a fixed text and then describes the wrapped matcher. Static factories build
 * the wrapper around class-type or equality matchers.
 */
package unnamed;

public class MatcherWrapper<T> extends AbstractEntry<T>
{
    private final Matcher5<T> matcher;

    @MethodMarker
    public static <T> Matcher5<T> wrap(Matcher5<T> matcher)
    {
        return new MatcherWrapper<>(matcher);
    }

    public MatcherWrapper(Matcher5<T> matcher)
    {
        this.matcher = matcher;
    }

    public boolean matches(Object actual)
    {
        return matcher.matches(actual);
    }

    public void describeTo(Description description)
    {
        description.writeText(com.drew.metadata.gif.nuL.l("")).accept(matcher);
    }

    @Override
    public void appendTo(Object actual, Description description)
    {
        matcher.appendTo(actual, description);
    }

    @MethodMarker
    public static <T> Matcher5<T> ofType(Class<T> type)
    {
        // ofType and ofClass build the same wrapper around ClassTypeValidator.forRawClass.
        return wrap(ClassTypeValidator.forRawClass(type));
    }

    @MethodMarker
    @Deprecated
    public static <T> Matcher5<T> ofClass(Class<T> type)
    {
        return wrap(ClassTypeValidator.forRawClass(type));
    }

    @MethodMarker
    public static <T> Matcher5<T> ofInstance(T type)
    {
        // Matches by equality against the given value through ValueMatcher.equalTo.
        return wrap(ValueMatcher.equalTo(type));
    }
}
