/*
 * Entry base class that applies a typed visit only to objects of one runtime type. matches and
 * appendTo both check the object against that type before calling visitTyped. appendTo defers to
 * the superclass for anything else.
 */
package unnamed;

public abstract class TypedVisitor<T> extends AbstractEntry<T>
{
   private static final ParameterTypeLocator defaultTypeToken = new ParameterTypeLocator(FieldTextPool.lookup(""), 2, 0);
   private final Class<?> type;
   
   public TypedVisitor() {
      this(defaultTypeToken);
   }
   
   public abstract boolean visitTyped(final T p0, final Description p1);
   
   public final boolean matches(final Object o) {
      // Null and wrongly typed objects return false without calling visitTyped. A NullWriter
      // receives the description, so nothing is recorded while matching.
      return o != null && this.type.isInstance(o) && this.visitTyped((T)o, new NullWriter());
   }
   
   public TypedVisitor(final Class<?> type) {
      this.type = type;
   }
   
   @Override
   public final void appendTo(final Object o, final Description entryReader) {
      if (o != null && this.type.isInstance(o)) {
         this.visitTyped((T)o, entryReader);
      }
      else {
         super.appendTo(o, entryReader);
      }
   }
   
   public TypedVisitor(final ParameterTypeLocator token) {
      super();
      // The handled type is taken from this subclass via the locator, so a subclass using the
      // no-argument constructor needs no explicit Class.
      this.type = token.findParameterType(this.getClass());
   }
}
