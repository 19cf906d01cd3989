/*
 * Deprecated integrator contract that returns a Point3 from an equation, time arrays and an
 * initial state array.
 */
package unnamed;

@Deprecated
public interface ExtendedIntegrator<FUNC extends Backing>
  extends PairSource<Point3>{

  @Deprecated
  Point3 integrate(final int numberOfButcherInArray,
		  final FUNC 	 eqn, 
		  final double[] initialTime, 
          final double[] initialState, 
          final double[] finalTime);

}
