/*
 * Base node of a tree whose nodes are Contexts. Each node has an integer kind, an optional name, a
 * parent and a growable child array. accept walks the tree with a Visitor, and printTree prints it
 * with growing indentation. The evaluation operations defined here either throw
 * UnsupportedOperationException or, for setProperty, PropertyNotWritableException. supports
 * returns true, and onInit and reset do nothing.
 */
package unnamed;

public abstract class TreeNode4 extends ValueConverter implements Context
{
   public int kind;
   public String name;
   public Context parent;
   public Context[] children;

   /**
    * Pre-order walk: the visitor sees this node before any child, and the children are visited in
    * array order.
    */
   public void accept(Visitor visitor) throws EvalException {
      visitor.visit(this);
      if (this.children != null && this.children.length > 0) {
         for (int i = 0; i < this.children.length; ++i) {
            this.children[i].accept(visitor);
         }
      }
   }

   public Context getParent() {
      return this.parent;
   }
   
   public String getName() {
      return this.name;
   }
   
   /**
    * Each nested level adds a suffix to the indent. Null child slots, which setChild can leave
    * behind, are skipped.
    */
   public void printTree(String indent) {
      System.out.println(this.describe(indent));
      if (this.children != null) {
         for (int i = 0; i < this.children.length; ++i) {
            final TreeNode4 child = (TreeNode4)this.children[i];
            if (child != null) {
               child.printTree(indent + unnamed.PngFilter.decodeString(""));
            }
         }
      }
   }
   
   /**
    * Default for nodes that cannot act as methods; such callers get UnsupportedOperationException.
    */
   public MethodSignature findMethod(EvalContext context,final Class[] types) throws EvalException {
      throw new UnsupportedOperationException();
   }
   
   public void onInit() {
   }
   
   public Object invoke(EvalContext context,final Class[] types, final Object[] params) throws EvalException {
      throw new UnsupportedOperationException();
   }
   
   public void reset() {
   }
   
   public void setParent(final Context parent) {
      this.parent = parent;
   }
   
   public String describe(final String indent) {
      return indent + this.toString();
   }
   
   /**
    * Every node is read-only by default, so any assignment attempt raises
    * PropertyNotWritableException.
    */
   public void setProperty(EvalContext context,Object instance) throws EvalException {
      throw new PropertyNotWritableException(ErrorFormatter.format(unnamed.Labels2.decodeString("")));
   }
   
   
   public Class getPropertyType(EvalContext context) throws EvalException {
      throw new UnsupportedOperationException();
   }

   public boolean supports(EvalContext context) throws EvalException {
      return true;
   }
   
   public int getChildCount() {
      return (this.children == null) ? 0 : this.children.length;
   }
   
   /**
    * The array grows to exactly i + 1, keeping existing entries. For example, a length-2 array
    * after setChild(c, 4) has length 5, with slots 2 and 3 left null.
    */
   public void setChild(final Context child, final int i) {
      if (this.children == null) {
         this.children = new Context[i + 1];
      }
      else if (i >= this.children.length) {
         final Context[] temp = new Context[i + 1];
         System.arraycopy(this.children, 0, temp, 0, this.children.length);
         this.children = temp;
      }
      this.children[i] = child;
   }
   
   public TreeNode4(final int n) {
      this.kind = n;
   }
   
   /**
    * Throws if the node has no children yet or i is outside the array.
    */
   public Context getChild(final int i) {
      return this.children[i];
   }
   
   public Object getProperty(EvalContext context) throws EvalException {
      throw new UnsupportedOperationException();
   }
   
   /**
    * kind must be a valid index into OpcodeTable.labels. When a name is set, it is appended
    * between two separators after the label.
    */
   public String toString() {
      if (this.name != null) {
         return OpcodeTable.labels[this.kind] + unnamed.PngFilter.decodeString("") + this.name + unnamed.Labels2.decodeString("");
      }
      return OpcodeTable.labels[this.kind];
   }
   
   public void setName(final String name) {
      this.name = name;
   }
   
}
