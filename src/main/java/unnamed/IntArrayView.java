/*
 * Wraps an int array and offers its length, indexed access, a linear lookup of a value and a
 * report of every entry.
 */
package unnamed;

public class IntArrayView extends IntSequence {

  private final int[] values;

  public int indexOfValue(int value) {
        return findIndex(values, value);
    }

  /**
   * Scans from the start and returns the first matching index, so a duplicate reports its lowest
   * position; returns -1 when the value is absent.
   */
  private int findIndex(int[] arr, int v){
        for(int i=0; i<arr.length; i++)
            if(arr[i]==v)
               return i;
        return -1;
    }


  public IntArrayView(int[] values) {
    this.values = values;
  }

  public int length() {
    return values.length;
  }

  public void printValues() {
    for (int i = 0; i < values.length; i++) {
      // Each entry is reported with its index, its decimal value and its hex form.
      ErrorReporter.report(Labels4.decode("")
          + i + Labels3.decode(""), "" + values[i] + Labels4.decode("")
          + Integer.toHexString(values[i]) + Labels3.decode(""));
    }
  }

  /**
   * An index outside 0 to length()-1 throws ArrayIndexOutOfBoundsException.
   */
  public int valueAt(int index) {
    return values[index];
  }

}
