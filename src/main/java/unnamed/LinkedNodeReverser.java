/*
 * Iterates AvlNodes in order without recursion by threading a stack through each node's reversed
 * field, with head as the top. setHead pushes a left spine; takeHead pops one node and then pushes
 * the left spine of its right child.
 */
package unnamed;

public class LinkedNodeReverser<K, V> {
   private AvlNode<K, V> head;

   // Stacks the nodes of the list, chaining each one back to the previous through "reversed".
   public void setHead(AvlNode<K, V> first) {
      AvlNode previous = null;

      for(AvlNode node = first; node != null; node = node.left) {
         node.reversed = previous;
         previous = node;
      }

      this.head = previous;
   }

   public AvlNode<K, V> takeHead() {
      AvlNode current = this.head;
      if(current == null) {
         return null;
      } else {
         AvlNode taken = current;
         current = taken.reversed;
         taken.reversed = null;

         // For a root 2 with children 1 and 3, successive calls return 1, 2, 3 and then null.
         for(AvlNode node = taken.right; node != null; node = node.left) {
            node.reversed = current;
            current = node;
         }

         this.head = current;
         return taken;
      }
   }
}
