/*
 * Holds one matcher; where builds a PredicateMatcher on it and joins the given matcher with and.
 */
package unnamed;

public final class SourceWrapper<X> {

  private final Matcher5<? super X> source;

  public SourceWrapper(Matcher5<? super X> source) {
    this.source = source;
  }

  public PredicateMatcher<X> where(Matcher5<? super X> matcher) {
    return new PredicateMatcher<X>(source).and(matcher);
  }
}
