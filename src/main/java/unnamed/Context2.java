/*
 * Deprecated solver over Input values that narrows the superclass's min, max and step to Input by
 * casting, which holds because the constructor accepts only Input. evaluate starts the search at
 * the midpoint of the two bounds. evaluateWithDerivative wraps the transform in a TransformAdapter
 * before handing it to the inherited solve.
 */
package unnamed;

@Deprecated
public class Context2 extends BracketingFieldSolver {
   public Input getTypedInverse() {
      return (Input)super.getMax();
   }

   @Override
   public Input getMin() {
      return (Input)super.getMin();
   }

   public Context2(Input min, Input max, Input step, int steps) throws InvalidRangeException {
      super(min, max, step, steps);
   }

   public Input evaluate(int axis, Transform2 transform, Input normalFrom, Input normalTo, Mode2 mode) throws NullMatrixException, BracketingException {
      // The start value is (normalFrom + normalTo) / 2.
      return this.evaluateWithDerivative(axis, transform, normalFrom, normalTo, normalFrom.add(normalTo).divide(2), mode);
   }

   @Override
   public Coordinate getMax() {
      return this.getTypedInverse();
   }

   public Input evaluateWithDerivative(int axis, Transform2 transform, Input normalFrom, Input normalTo, Input startValue, Mode2 mode) throws NullMatrixException, BracketingException {
      // A null transform is rejected here with NullMatrixException before the adapter is built.
      MatrixValidator.checkNotNull(transform);
      Function2 function = new TransformAdapter(this, transform);
      return (Input)this.solve(axis, function, normalFrom, normalTo, startValue, mode);
   }

   @Override
   public Input getStep() {
      return (Input)super.getStep();
   }
}
