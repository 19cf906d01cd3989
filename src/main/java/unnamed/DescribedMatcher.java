/*
 * Wraps another matcher: matching and mismatch reporting go straight to it, while describeTo
 * writes the template with each %n marker replaced by the n-th given value.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches as its delegate does, but describes itself with a template whose %0, %1, ... stand for the given values.
 */
public class DescribedMatcher<T> extends AbstractEntry<T> {

    private static final Pattern ARG_PATTERN = Pattern.compile("%([0-9]+)");

    private final String template;
    private final Matcher5<T> delegate;
    private final Object[] values;

    public DescribedMatcher(String template, Matcher5<T> delegate, Object[] values) {
        this.template = template;
        this.delegate = delegate;
        // The values are cloned so that later changes to the caller's array cannot alter the
        // description.
        this.values = values.clone();
    }

    @MethodMarker
    public static <T> Matcher5<T> describedAs(String template, Matcher5<T> delegate, Object... values) {
        return new DescribedMatcher<T>(template, delegate, values);
    }

    public boolean matches(Object item) {
        return delegate.matches(item);
    }

    public void describeTo(Description description) {
        Matcher arg = ARG_PATTERN.matcher(template);
        int textStart = 0;
        // Writes the text before each marker, then the value it indexes; for "a %1 b" with values
        // {x, y} this writes "a " and then y. An index beyond the values array throws.
        while (arg.find()) {
            description.writeText(template.substring(textStart, arg.start()));
            description.writeValue(values[Integer.parseInt(arg.group(1))]);
            textStart = arg.end();
        }
        // Only the text after the last marker is left, here " b"; nothing is written when the
        // template ends with a marker.
        if (textStart < template.length()) {
            description.writeText(template.substring(textStart));
        }
    }

    @Override
    public void appendTo(Object item, Description description) {
        delegate.appendTo(item, description);
    }
}
