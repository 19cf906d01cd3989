package unnamed;

public final class GreaterThanExpression extends BooleanTypeHandler {
   public GreaterThanExpression(int order) {
      super(order);
   }

   @Override
   public Object evaluate(EvalContext context) throws EvalException {
      Object left = this.operands[0].evaluate(context);
      if (left == EvalSentinel.ABSENT) {
         return EvalSentinel.ABSENT;
      } else if (left == null) {
         return Boolean.FALSE;
      } else {
         Object right = this.operands[1].evaluate(context);
         if (right == EvalSentinel.ABSENT) {
            return EvalSentinel.ABSENT;
         } else if (right == null) {
            return Boolean.FALSE;
         } else {
            return this.compare(left, right) > 0 ? Boolean.TRUE : Boolean.FALSE;
         }
      }
   }
}
