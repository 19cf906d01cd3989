/*
 * Combines several matchers so that an item matches only when each of them does. Every allOf
 * overload packs its arguments into a list (an ArrayList for two to six, Arrays.asList for
 * varargs) and passes it to the Iterable constructor, which keeps that iterable by reference.
 * matches checks predicates in iteration order and stops at the first failure, writing that
 * predicate and its own mismatch text into the description. An empty set of predicates matches
 * everything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solvazo.SolvaZoApp;

public class ConjunctiveMatcher<T> extends DiagnosingMatcher<T> {
	/**
	 * Iterated on every matches and describeTo call, so changing a caller-held iterable later
	 * changes the result.
	 */
	private final Iterable<Matcher5<? super T>> predicates;

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T> predicate1, Matcher5<? super T> predicate2) {
		List<Matcher5<? super T>> predicates = new ArrayList<Matcher5<? super T>>(2);
		predicates.add(predicate1);
		predicates.add(predicate2);
		return allOf(predicates);
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Iterable<Matcher5<? super T>> predicates) {
		return new ConjunctiveMatcher<T>(predicates);
	}

	public void describeTo(Description description) {
		// Writes the predicates as nodes, together with three decoded strings.
		description.writeNodes(SolvaZoApp.decode(""), com.drew.imaging.png.AuX.l(""), SolvaZoApp.decode(""), predicates);
	}

	@Override
	public boolean matches(Object item, Description mismatchDescription) {
		// Predicates after the first failure are never evaluated.
		for(Matcher5<? super T> predicate: predicates)
			if (!predicate.matches(item)) {
				// The failing predicate is described first, then asked to explain its own mismatch
				// for this item.
				mismatchDescription.accept(predicate).writeText(com.drew.imaging.png.AuX.l(""));
				predicate.appendTo(item, mismatchDescription);
				return false;
			}

		return true;
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T> predicate1, Matcher5<? super T> predicate2, Matcher5<? super T> predicate3, Matcher5<? super T> predicate4) {
		List<Matcher5<? super T>> predicates = new ArrayList<Matcher5<? super T>>(4);
		predicates.add(predicate1);
		predicates.add(predicate2);
		predicates.add(predicate3);
		predicates.add(predicate4);
		return allOf(predicates);
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T> predicate1, Matcher5<? super T> predicate2, Matcher5<? super T> predicate3) {
		List<Matcher5<? super T>> predicates = new ArrayList<Matcher5<? super T>>(3);
		predicates.add(predicate1);
		predicates.add(predicate2);
		predicates.add(predicate3);
		return allOf(predicates);
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T>... predicates) {
		// The array-backed list reflects later writes to the varargs array.
		return ConjunctiveMatcher.<T>allOf(Arrays.asList(predicates));
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T> predicate1, Matcher5<? super T> predicate2, Matcher5<? super T> predicate3, Matcher5<? super T> predicate4, Matcher5<? super T> predicate5) {
		List<Matcher5<? super T>> predicates = new ArrayList<Matcher5<? super T>>(5);
		predicates.add(predicate1);
		predicates.add(predicate2);
		predicates.add(predicate3);
		predicates.add(predicate4);
		predicates.add(predicate5);
		return allOf(predicates);
	}

	@MethodMarker
	public static <T> Matcher5<T> allOf(Matcher5<? super T> predicate1, Matcher5<? super T> predicate2, Matcher5<? super T> predicate3, Matcher5<? super T> predicate4, Matcher5<? super T> predicate5, Matcher5<? super T> predicate6) {
		List<Matcher5<? super T>> predicates = new ArrayList<Matcher5<? super T>>(6);
		predicates.add(predicate1);
		predicates.add(predicate2);
		predicates.add(predicate3);
		predicates.add(predicate4);
		predicates.add(predicate5);
		predicates.add(predicate6);
		return allOf(predicates);
	}

	public ConjunctiveMatcher(Iterable<Matcher5<? super T>> predicates) {
		this.predicates = predicates;
	}
}
