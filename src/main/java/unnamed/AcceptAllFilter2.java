package unnamed;

/**
 * A Matcher4 that matches all input.
 */
public final class AcceptAllFilter2 implements Matcher4 {
  public boolean matches(CharSequence input) {
    return true;
  }
}
