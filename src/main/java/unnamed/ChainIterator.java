/*
 * Walks the nodes of an AvlTreeMap along their next links, starting after the header node and
 * stopping when it comes back to it. It snapshots the map's modCount so nextNode fails fast after
 * outside changes, while remove deletes through the map and resyncs the snapshot; next() itself is
 * left to subclasses.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

 public abstract class ChainIterator<T> implements Iterator<T> {

     public final AvlTreeMap owner;

     public MapNode next;

     public MapNode lastReturned;

     public int modCount;

     public ChainIterator(final AvlTreeMap unnamed) {
         this.owner = unnamed;
         next = owner.header.next;
         lastReturned = null;
         modCount = owner.modCount;
     }

     @Override
     public final void remove() {
         if (lastReturned == null) {
             throw new IllegalStateException();
         }
         owner.deleteNode(lastReturned, true);
         // Clearing this makes a second remove without an intervening nextNode throw
         // IllegalStateException.
         lastReturned = null;
         modCount = owner.modCount;
     }

     @Override
     public final boolean hasNext() {
         return next != owner.header;
     }

     public final MapNode nextNode() {
         final MapNode e = next;
         if (e == owner.header) {
             throw new NoSuchElementException();
         }
         if (owner.modCount != modCount) {
             throw new ConcurrentModificationException();
         }
         next = e.next;
         return lastReturned = e;
     }
 }
