/*
 * Wraps a char sequence and keeps every subsequence it hands out in a caller-supplied table, so a
 * repeated request for the same range returns the same object; the table needs at least length()
 * rows and length() columns.
 */
package unnamed;

public final class CachedCharSequence implements CharSequence
  {

  public final CharSequence   base;

  public final CharSequence[][] cache;

  public CachedCharSequence(final CharSequence base, final CharSequence[][] cache)
    {
    this.base = base;
    this.cache = cache;
    }

  @Override
  public char charAt(final int i)
    {
    return base.charAt(i);
    }

  @Override
  public int length()
    {
    return base.length();
    }

  @Override
  public CharSequence subSequence(final int beginIndex, final int endIndex)
    {
    // Empty ranges return early, because endIndex - 1 would otherwise index before the row, e.g.
    // -1 for (0, 0).
    if (beginIndex == endIndex)
      return "";
    CharSequence sub = cache[beginIndex][endIndex - 1];
    if (sub == null)
      {
      sub = base.subSequence(beginIndex, endIndex);
      cache[beginIndex][endIndex - 1] = sub;
      }
    return sub;
    }

  }
