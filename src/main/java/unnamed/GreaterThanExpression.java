/*
 * Boolean expression that is TRUE when the first child's value compares greater than the second's
 * through compareValues. A sentinel from either child is passed up and a null from either yields
 * FALSE. The second child is evaluated only once the first gives a usable value.
 */
package unnamed;

public final class GreaterThanExpression extends BooleanTypeHandler {
   public GreaterThanExpression(int order) {
      super(order);
   }

   @Override
   public Object getProperty(EvalContext context) throws EvalException {
      Object left = this.children[0].getProperty(context);
      if (left == EvalSentinel.SENTINEL) {
         return EvalSentinel.SENTINEL;
      } else if (left == null) {
         return Boolean.FALSE;
      } else {
         Object right = this.children[1].getProperty(context);
         if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
         } else if (right == null) {
            return Boolean.FALSE;
         } else {
            return this.compareValues(left, right) > 0 ? Boolean.TRUE : Boolean.FALSE;
         }
      }
   }
}
