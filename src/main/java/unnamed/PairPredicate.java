/*
 * Tests two values of one type together with an int argument.
 */
package unnamed;

public interface PairPredicate<PAIR>
{
  public abstract boolean test(int paramInt, PAIR paramFirst, PAIR paramSecond);
}
