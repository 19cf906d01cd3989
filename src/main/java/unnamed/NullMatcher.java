/*
 * Matcher that accepts only null: nullValue and nullValueOf return new instances, and both notNull
 * factories wrap one in NegatedPredicate.negate. Class arguments only fix the generic type and are
 * never read.
 */
package unnamed;

public class NullMatcher<T> extends AbstractEntry<T> {

	@MethodMarker
	public static <T> Matcher5<T> notNullValueOf(Class<T> type) {
		return NegatedPredicate.negate(nullValueOf(type));
	}

	public void describeTo(Description description) {
		description.writeText(LabelText2.decode(""));
	}

	public boolean matches(Object value) {
		return value == null;
	}

	@MethodMarker
	public static <T> Matcher5<T> nullValueOf(Class<T> type) {
		return new NullMatcher<T>();
	}

	@MethodMarker
	public static Matcher5<Object> nullValue() {
		return new NullMatcher<Object>();
	}

	@MethodMarker
	public static Matcher5<Object> notNullValue() {
		return NegatedPredicate.negate(nullValue());
	}

}
