/*
 * Holds a pair of ints in which only the second can change after construction, by incrementing it;
 * the static helpers read either field.
 */
package unnamed;

public class Cursor2 {
  private int first;
  private int second;

  public int getSecond() {
    return second;
  }

  public int getFirst() {
    return first;
  }

  public Cursor2(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public void incrementSecond() {
    ++second;
  }

  public static int firstOf(Cursor2 c) {
    return c.first;
  }

  public static int secondOf(Cursor2 c) {
    return c.second;
  }
}
