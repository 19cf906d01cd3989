/*
 * Static entry point that forwards each factory call to one static factory on another matcher
 * class and returns that result unchanged, keeping no state. The combinators group by target:
 * ConjunctiveMatcher.allOf for combinations returning Matcher5, AndPredicate.and for those
 * returning AndPredicate, IterableMatcher and IterableMatcher2 for iterables, and NullMatcher for
 * null tests. What a method accepts is decided entirely by its delegate, so check the target
 * before relying on a method's name.
 */
package unnamed;

public class Matchers {

	/**
	 * Passes description, delegate and values unchanged to DescribedMatcher.describedAs.
	 */
	public static <T> Matcher5<T> describedWith(String description,
			Matcher5<T> delegate, Object... values) {
		return DescribedMatcher.describedAs(description, delegate, values);
	}

	/**
	 * Delegates to SubstringMatcher.ofSubstring with the given string.
	 */
	public static Matcher5<String> startsWith(String p0) {
		return SubstringMatcher.ofSubstring(p0);
	}

	public static Matcher5<String> matchesRegex(String pattern) {
		return SuffixFilter.create(pattern);
	}

	/**
	 * The varargs item matchers reach IterableMatcher.hasItemsMatching as one array.
	 */
	public static <T> Matcher5<Iterable<T>> eachOfAll(
			Matcher5<? super T>... itemMatchers) {
		return IterableMatcher.hasItemsMatching(itemMatchers);
	}

	public static <T> Matcher5<T> sameValueAs(T value) {
		return NegatedPredicate.negateValue(value);
	}

	/**
	 * Forwards the array to ConjunctiveMatcher.allOf, the same target as either, anyOfIterable and
	 * allOfThreeMatchers through allOfSix.
	 */
	public static <T> Matcher5<T> anyOfAll(
			Matcher5<? super T>... predicates) {
		return ConjunctiveMatcher.allOf(predicates);
	}

	public static Matcher5<String> stringMatching(String ruleName) {
		return StartsWithValidator.of(ruleName);
	}

	/**
	 * Returns NullMatcher.notNullValue(), a NegatedPredicate.negate wrapper around a matcher that
	 * accepts only null.
	 */
	public static Matcher5<Object> anyValue() {
		return NullMatcher.notNullValue();
	}

	/**
	 * Wraps p0 through PredicateMatcher.wrapMatcher, returning a SourceWrapper rather than a
	 * Matcher5.
	 */
	public static <LHS> SourceWrapper<LHS> eachElement(
			Matcher5<? super LHS> p0) {
		return PredicateMatcher.wrapMatcher(p0);
	}

	public static <T> Matcher5<T> sameValue(T targetValue) {
		return ValueMatcher3.of(targetValue);
	}

	public static <U> Matcher5<Iterable<U>> eachItemOf(Matcher5<U> p0) {
		return IterableMatcher2.iterableOf(p0);
	}

	public static Matcher5<Object> anyObject() {
		return ObjectMatcher.anything();
	}

	public static <T> Matcher5<T> allOfFiveMatchers(
			Matcher5<? super T> first, Matcher5<? super T> second,
			Matcher5<? super T> third, Matcher5<? super T> fourth,
			Matcher5<? super T> fifth) {
		return ConjunctiveMatcher.allOf(first, second, third, fourth, fifth);
	}

	public static <T> Matcher5<Iterable<? super T>> everyItemOfValue(
			T value) {
		return IterableMatcher.hasItem(value);
	}

	public static <T> Matcher5<T> typeOfClass(Class<T> clazz) {
		return ClassTypeValidator.forClass(clazz);
	}

	public static <T> Matcher5<T> equalToObject(T value) {
		return MatcherWrapper.ofInstance(value);
	}

	public static <T> Matcher5<T> instanceOfClass(Class<?> clazz) {
		return ClassTypeValidator.forRawClass(clazz);
	}

	public static <T> Matcher5<T> isInstanceOf(Class<T> clazz) {
		return MatcherWrapper.ofType(clazz);
	}

	public static <T> Matcher5<T> wrappedInstance(
			Matcher5<T> matcher) {
		return MatcherWrapper.wrap(matcher);
	}

	/**
	 * Yields NegatedPredicate.negate around a new NullMatcher; type only fixes the generic
	 * parameter.
	 */
	public static <T> Matcher5<T> isNullOfType(Class<T> type) {
		return NullMatcher.notNullValueOf(type);
	}

	public static <T> Matcher5<T> allOfSix(
			Matcher5<? super T> item1, Matcher5<? super T> item2,
			Matcher5<? super T> item3, Matcher5<? super T> item4,
			Matcher5<? super T> item5, Matcher5<? super T> item6) {
		return ConjunctiveMatcher.allOf(item1, item2, item3, item4, item5,
				item6);
	}

	public static <T> Matcher5<Iterable<? super T>> everyItemOf(
			Matcher5<? super T> itemPredicate) {
		return IterableMatcher.hasItemMatching(itemPredicate);
	}

	public static <T> Matcher5<T> typeOf(Class<T> type) {
		return MatcherWrapper.ofClass(type);
	}

	/**
	 * The AndPredicate overloads take the first matcher as Matcher5<T> and the rest as Matcher5<?
	 * super T>, so the first argument fixes T.
	 */
	public static <T> AndPredicate<T> allOfFive(Matcher5<T> first,
			Matcher5<? super T> second, Matcher5<? super T> third,
			Matcher5<? super T> fourth, Matcher5<? super T> fifth) {
		return AndPredicate.and(first, second, third, fourth, fifth);
	}

	/**
	 * Returns a new NullMatcher, whose matches accepts only null.
	 */
	public static Matcher5<Object> nothing() {
		return NullMatcher.nullValue();
	}

	/**
	 * Delegates to PredicateMatcher.wrapPredicate and returns an ItemMatcherBuilder.
	 */
	public static <LHS> ItemMatcherBuilder<LHS> not(
			Matcher5<? super LHS> p0) {
		return PredicateMatcher.wrapPredicate(p0);
	}

	public static <T> Matcher5<Iterable<T>> iterableOf(T... p0) {
		return IterableMatcher.hasItemsOf(p0);
	}

	/**
	 * Calls the one-argument ObjectMatcher.anything, unlike anyObject, which calls the no-argument
	 * form.
	 */
	public static Matcher5<Object> containsString(String substring) {
		return ObjectMatcher.anything(substring);
	}

	public static <T> AndPredicate<T> allOfAll(
			Matcher5<? super T>... predicates) {
		return AndPredicate.and(predicates);
	}

	public static <T> Matcher5<T> allOfFour(Matcher5<? super T> item1,
			Matcher5<? super T> item2, Matcher5<? super T> item3,
			Matcher5<? super T> item4) {
		return ConjunctiveMatcher.allOf(item1, item2, item3, item4);
	}

	public static <T> Matcher5<T> anyOfIterable(
			Iterable<Matcher5<? super T>> predicates) {
		return ConjunctiveMatcher.allOf(predicates);
	}

	/**
	 * Both matchers go to the two-argument ConjunctiveMatcher.allOf.
	 */
	public static <T> Matcher5<T> either(Matcher5<? super T> left,
			Matcher5<? super T> right) {
		return ConjunctiveMatcher.allOf(left, right);
	}

	public static <T> AndPredicate<T> andOfSix(Matcher5<T> item1,
			Matcher5<? super T> item2, Matcher5<? super T> item3,
			Matcher5<? super T> item4, Matcher5<? super T> item5, Matcher5<? super T> item6) {
		return AndPredicate.and(item1, item2, item3, item4, item5, item6);
	}

	public static <T> AndPredicate<T> andOfTwo(Matcher5<T> first,
			Matcher5<? super T> second) {
		return AndPredicate.and(first, second);
	}

	public static <T> Matcher5<T> sameAs(T value) {
		return ValueMatcher3.wrap(value);
	}

	public static <T> Matcher5<T> isProperty(Matcher5<T> matcher) {
		return NegatedPredicate.negate(matcher);
	}

	public static <T> AndPredicate<T> allOfThree(Matcher5<T> first,
			Matcher5<? super T> second, Matcher5<? super T> third) {
		return AndPredicate.and(first, second, third);
	}

	public static <T> Matcher5<T> allOfThreeMatchers(Matcher5<? super T> first,
			Matcher5<? super T> second, Matcher5<? super T> third) {
		return ConjunctiveMatcher.allOf(first, second, third);
	}

	/**
	 * Returns NullMatcher.nullValueOf(clazz), which ignores clazz and yields a matcher accepting
	 * only null.
	 */
	public static <T> Matcher5<T> isA(Class<T> clazz) {
		return NullMatcher.nullValueOf(clazz);
	}

	public static <T> AndPredicate<T> andOfFour(Matcher5<T> first,
			Matcher5<? super T> second, Matcher5<? super T> third,
			Matcher5<? super T> fourth) {
		return AndPredicate.and(first, second, third, fourth);
	}

	/**
	 * Forwards propertyKey to ValueMatcher.equalTo, whereas sameValue and sameAs use
	 * ValueMatcher3.
	 */
	public static <T> Matcher5<T> equalToProperty(T propertyKey) {
		return ValueMatcher.equalTo(propertyKey);
	}

	public static <T> AndPredicate<T> andOfIterable(
			Iterable<Matcher5<? super T>> predicates) {
		return AndPredicate.and(predicates);
	}
}
