/*
 * Matches an actual value against the expected one stored at construction; equalTo and matching
 * build the same matcher. Arrays of any element type are compared through reflection, recursing
 * into nested arrays; every other case falls back to equals on the actual value.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Matches values equal to an expected one; arrays are compared item by item.
 */
public class ValueMatcher<T> extends AbstractEntry<T> {

    private final Object expected;

    public ValueMatcher(T expected) {
        this.expected = expected;
    }

    @MethodMarker
    public static <T> Matcher5<T> equalTo(T operand) {
        return new ValueMatcher<T>(operand);
    }

    @MethodMarker
    public static <T> Matcher5<T> matching(T operand) {
        return new ValueMatcher<T>(operand);
    }

    public boolean matches(Object actual) {
        return areEqual(actual, expected);
    }

    public void describeTo(Description description) {
        description.writeValue(expected);
    }

    private static boolean areEqual(Object actual, Object expected) {
        // A null actual matches only a null expected, and this check keeps getClass and equals
        // from being called on null.
        if (actual == null) {
            return expected == null;
        }
        // For example, int[]{1,2} against int[]{1,2}: both lengths are 2 and each boxed pair is
        // equal, so the result is true. An array against a non-array reaches equals, which for
        // arrays is identity.
        if (expected != null && actual.getClass().isArray() && expected.getClass().isArray()) {
            int length = Array.getLength(actual);
            if (length != Array.getLength(expected)) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (!areEqual(Array.get(actual, i), Array.get(expected, i))) {
                    return false;
                }
            }
            return true;
        }
        return actual.equals(expected);
    }
}
