package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Is the value an iterable containing at least one element matching
* <var>itemMatcher</var>?
*/
public class IterableMatcher<T> extends TypedVisitor<Iterable<? super T>> {

	@MethodMarker
	public static <T> Matcher5<Iterable<? super T>> hasItem(T item) {
		return new IterableMatcher<T>(ValueMatcher.equalTo(item));
	}

	@MethodMarker
	public static <T> Matcher5<Iterable<? super T>> hasItemMatching(
			Matcher5<? super T> itemMatcher) {
		return new IterableMatcher<T>(itemMatcher);
	}

	/**
	 * Creates a matcher for {@link Iterable}s that matches when, for each of
	 * the specified <code>items</code>, a pass over the examined
	 * {@link Iterable} yields at least one item that is equal to it. Whilst
	 * matching, each traversal of the examined {@link Iterable} will stop as
	 * soon as a matching item is found.
	 *
	 * @param items
	 *            the items to compare against the items in the {@link Iterable}
	 *            under examination.
	 */
	@MethodMarker
	public static <T> Matcher5<Iterable<T>> hasItemsOf(T... items) {
		final List<Matcher5<Iterable<? super T>>> all = new ArrayList<Matcher5<Iterable<? super T>>>(
				items.length);
		for (T item : items) {
			all.add(hasItem(item));
		}
		return ConjunctiveMatcher.allOf((List) all);
	}

	/**
	 * Creates a matcher for {@link Iterable}s that matches when, for each of
	 * the specified <code>itemMatchers</code>, a pass over the examined
	 * {@link Iterable} yields at least one item that it matches. Whilst
	 * matching, each traversal of the examined {@link Iterable} will stop as
	 * soon as a matching item is found.
	 *
	 * @param itemMatchers
	 *            the matchers to apply to items in the {@link Iterable} under
	 *            examination.
	 */
	@MethodMarker
	public static <T> Matcher5<Iterable<T>> hasItemsMatching(Matcher5<? super T>... itemMatchers) {
		final List<Matcher5<Iterable<? super T>>> all = new ArrayList<Matcher5<Iterable<? super T>>>(
				itemMatchers.length);
		for (Matcher5<? super T> itemMatcher : itemMatchers) {
			all.add(new IterableMatcher<T>(itemMatcher));
		}
		return ConjunctiveMatcher.allOf((List) all);
	}

	private final Matcher5<? super T> matcher;

	public IterableMatcher(Matcher5<? super T> matcher) {
		this.matcher = matcher;
	}

	public void describeTo(Description description) {
		description.writeText(Pair.decodeString("")).accept(
				matcher);
	}

	@Override
	public boolean visitTyped(Iterable<? super T> target,
			Description mismatchDescription) {
		boolean isPastFirst = false;
		for (Iterator<? super T> iter = target.iterator(); iter.hasNext();) {
			Object item = iter.next();
			if (matcher.matches(item)) {
				return true;
			}
			if (isPastFirst) {
				mismatchDescription.writeText(BaseMethodTable.text(""));
			}
			matcher.appendTo(item, mismatchDescription);
			isPastFirst = true;
		}
		return false;
	}
}
