/*
 * Combines several Matcher5 instances into one matcher for CombinedMatcher. Every factory, whether
 * fixed-arity or varargs, gathers its arguments in order and passes them through the Iterable
 * overload to the constructor, which hands them to the superclass. matches and describeTo delegate
 * to the inherited evaluate and describeWith.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPredicate<T> extends CombinedMatcher<T> {
	@Override
	public boolean matches(Object param1Object) {
		return evaluate(param1Object, true);
	}

	/**
	 * Copies the five matchers into a new list in argument order. The first parameter is
	 * Matcher5<T>, so T is inferred from it, while the later ones may accept any supertype of T.
	 */
	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<T> paramMatcher5, Matcher5<? super T> paramMatcher51, Matcher5<? super T> paramMatcher52, Matcher5<? super T> paramMatcher53, Matcher5<? super T> paramMatcher54) {
		ArrayList<Matcher5<? super T>> arrayList = new ArrayList<Matcher5<? super T>>();
		arrayList.add(paramMatcher5);
		arrayList.add(paramMatcher51);
		arrayList.add(paramMatcher52);
		arrayList.add(paramMatcher53);
		arrayList.add(paramMatcher54);
		return and(arrayList);
	}

	@Override
	public void describeTo(Description paramDescription) {
		describeWith(paramDescription, com.drew.imaging.bmp.nuL.l(""));
	}

	/**
	 * Arrays.asList wraps the argument array without copying it, so the list is fixed-size and
	 * shares that array. The raw Iterable cast routes the call to the Iterable overload.
	 */
	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<? super T>... paramVarArgs) {
		return and((Iterable)Arrays.asList(paramVarArgs));
	}

	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<T> paramMatcher5, Matcher5<? super T> paramMatcher51, Matcher5<? super T> paramMatcher52, Matcher5<? super T> paramMatcher53, Matcher5<? super T> paramMatcher54, Matcher5<? super T> paramMatcher55) {
		ArrayList<Matcher5<? super T>> arrayList = new ArrayList<Matcher5<? super T>>();
		arrayList.add(paramMatcher5);
		arrayList.add(paramMatcher51);
		arrayList.add(paramMatcher52);
		arrayList.add(paramMatcher53);
		arrayList.add(paramMatcher54);
		arrayList.add(paramMatcher55);
		return and(arrayList);
	}

	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<T> paramMatcher5, Matcher5<? super T> paramMatcher51) {
		ArrayList<Matcher5<? super T>> arrayList = new ArrayList<Matcher5<? super T>>();
		arrayList.add(paramMatcher5);
		arrayList.add(paramMatcher51);
		return and(arrayList);
	}

	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<T> paramMatcher5, Matcher5<? super T> paramMatcher51, Matcher5<? super T> paramMatcher52, Matcher5<? super T> paramMatcher53) {
		ArrayList<Matcher5<? super T>> arrayList = new ArrayList<Matcher5<? super T>>();
		arrayList.add(paramMatcher5);
		arrayList.add(paramMatcher51);
		arrayList.add(paramMatcher52);
		arrayList.add(paramMatcher53);
		return and(arrayList);
	}

	/**
	 * Every other factory ends here. Nothing is validated, so an empty Iterable or one containing
	 * nulls goes straight to CombinedMatcher.
	 */
	@MethodMarker
	public static <T> AndPredicate<T> and(Iterable<Matcher5<? super T>> paramIterable) {
		return new AndPredicate<T>(paramIterable);
	}

	public AndPredicate(Iterable<Matcher5<? super T>> paramIterable) {
		super(paramIterable);
	}

	@MethodMarker
	public static <T> AndPredicate<T> and(Matcher5<T> paramMatcher5, Matcher5<? super T> paramMatcher51, Matcher5<? super T> paramMatcher52) {
		ArrayList<Matcher5<? super T>> matcher5s = new ArrayList<>();
		matcher5s.add(paramMatcher5);
		matcher5s.add(paramMatcher51);
		matcher5s.add(paramMatcher52);
		return and(matcher5s);
	}
}
