/*
 * Read-only iterator that walks a list by position without copying it, so changes to the list
 * during iteration show up directly. remove is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SimpleListIterator implements Iterator<Box3> {

  
   private final List<Box3> items;

  
   private int index;

  
   public SimpleListIterator(List<Box3> items) {
      this.items = items;
      this.index = 0;
   }

   public boolean hasNext() {
      return this.index < this.items.size();
   }

   public Box3 next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return this.items.get(this.index++);
      }
   }

   public void remove() {
      throw new UnsupportedOperationException();
   }
}
