/*
 * Adds nothing to ByteOrderedScanner; the constructor passes the size straight through.
 */
package unnamed;

public class SizedWrapper extends ByteOrderedScanner {
   public SizedWrapper(int size) {
      super(size);
   }
}
