/*
 * Setting whose reader constructor reads an int count, then that many Span records into the
 * inherited entries.
 */
package unnamed;

public class ItemList extends Setting
{
  public ItemList(DataReader r)
  {
    int n = r.readInt();
    for (int i = 0; i < n; i++)
      this.entries.add(new Span(r));
  }

  public ItemList()
  {
  }

  public ItemList(int rangeStart, int rangeEnd, int spanStart, int spanEnd)
  {
    super(rangeStart, rangeEnd, spanStart, spanEnd);
  }
}
