/*
 * Checks a subject against one wrapped Matcher5 and reports the mismatch description when the
 * check fails. The and and or methods never change this object: each returns a new
 * PredicateMatcher over a two-element list of this matcher and the other one.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Matcher that wraps another matcher and can be combined with further
 * matchers.
 *
 * @param <T> the type of the matched items
 */
public class PredicateMatcher<T> extends TypedVisitor<T>
{
  private final Matcher5<? super T> matcher;

  public PredicateMatcher<T> or(Matcher5<? super T> other)
  {
    // The list holds this matcher first and the other second, wrapped here in an AndPredicate.
    return new PredicateMatcher<>(new AndPredicate<>(buildPredicateList(other)));
  }

  public PredicateMatcher(Matcher5<? super T> predicate)
  {
    matcher = predicate;
  }

  private ArrayList<Matcher5<? super T>> buildPredicateList(Matcher5<? super T> other)
  {
    ArrayList preds = new ArrayList();
    preds.add(matcher);
    preds.add(other);
    return preds;
  }

  @Override
  public boolean visitTyped(T subject, Description desc)
  {
    // On a mismatch the wrapped matcher appends its account of the subject to desc before false is
    // returned.
    if (!matcher.matches(subject))
    {
      this.matcher.appendTo(subject, desc);
      return false;
    }
    else
    {
      return true;
    }
  }

  public void describeTo(Description vis) { vis.accept(matcher); }

  @MethodMarker
  public static <LHS> ItemMatcherBuilder<LHS> wrapPredicate(Matcher5<? super LHS> predicate) { return new ItemMatcherBuilder<>(predicate); }

  public PredicateMatcher<T> and(Matcher5<? super T> other)
  {
    return new PredicateMatcher<>(new ConjunctiveMatcher<>(buildPredicateList(other)));
  }

  @MethodMarker
  public static <LHS> SourceWrapper<LHS> wrapMatcher(Matcher5<? super LHS> matcher) { return new SourceWrapper<>(matcher); }
}
