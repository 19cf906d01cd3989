/*
 * Table of public parallel int arrays, all the length of the constructor's last argument. Every
 * slot starts at -1. setWeight stores a weight and recomputes total as the sum of weights from
 * index 0 through the given index. toString lists one row per counts entry along with the scalar
 * fields.
 */
package unnamed;

public class SparseIntTable
{
  public int[] starts;
  public int[] counts;
  public int[] weights;
  public int[][] buckets;
  public int[] slots;
  public int size;
  public int width;
  public int offset;
  public int limit;
  public int version;
  /**
   * Holds only the prefix sum from the latest setWeight call and is not updated when weights is
   * written directly.
   */
  public int total;

  // Decodes a string by XOR-ing its characters with two alternating keys, starting from the last character.
  public static String decodeString(Object obj)
  {
    String str = (String)obj;
    int n = str.length();
    char[] arr = new char[n];
    int xorA = 45;
    int xorB = 100;
    for (int i = n - 1; i >= 0; i--)
    {
      arr[i] = (char)(str.charAt(i) ^ xorA);
      if (--i < 0) break;
      arr[i] = (char)(str.charAt(i) ^ xorB);
    }
    return new String(arr);
  }

  /**
   * The size field takes initialSize, while the arrays are sized by the separate size parameter.
   */
  public SparseIntTable(int initialSize, int width, int offset, int limit, int size)
  {
    this.size = initialSize;
    this.width = width;
    this.offset = offset;
    this.limit = limit;
    this.starts = new int[size];
    this.counts = new int[size];
    this.weights = new int[size];
    // Only the outer array is created, so every bucket row stays null until it is assigned.
    this.buckets = new int[size][];
    this.slots = new int[size];
    for (int i = size - 1; i >= 0; i--)
    {
      this.slots[i] = -1;
    }
  }

  public void setWeight(int index, int weight)
  {
    this.weights[index] = weight;
    // An index out of range has already thrown on the line above, so total is left unchanged in
    // that case.
    this.total = 0;
    // Example: with weights {2,5,7}, setWeight(1,4) gives a total of 2+4=6, and the entry at index
    // 2 is ignored.
    for (int i = 0; i <= index; i++)
    {
      this.total += this.weights[i];
    }
  }

  public String toString()
  {
    String str = LabelStrings.decodeString("");
    str = str + this.size + "" + this.width + "" + this.offset + "" + this.limit;
    str = str + DelimiterStrings.decodeString("") + this.version + LabelStrings.decodeString("");
    // The fields are public and can be reassigned, so counts is checked before rows are built, and
    // each row indexes the other arrays by counts.length.
    if (this.counts != null) {
      for (int i = 0; i < this.counts.length; i++) {
        str = str + DelimiterStrings.decodeString("") + i + LabelStrings.decodeString("") + this.starts[i] + DelimiterStrings.decodeString("") + this.counts[i] + LabelStrings.decodeString("") + this.weights[i] + DelimiterStrings.decodeString("") + this.slots[i];
        if ((this.buckets != null) && (this.buckets[i] != null))
        {
          str = str + LabelStrings.decodeString("");
          for (int j = 0; j < this.buckets[i].length; j++) {
            str = str + this.buckets[i][j] + DelimiterStrings.decodeString("");
          }
          str = str + "";
        }
        str = str + "\n";
      }
    }
    str = str + LabelStrings.decodeString("") + this.total;
    return str;
  }

  /**
   * The text is returned unchanged.
   */
  public static String decode(String text) {
    return text;
  }
}
