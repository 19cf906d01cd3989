package unnamed;

import java.util.Collection;

/**
 * Interface for resolving a given set of points into a
 * {@link ClosedSpline}.
 *
 */
public interface Resolver
extends Estimator<Space2, EuclideanVector2> {

  /**
   * @param points the points to resolve
   * @return the resolved spline
   * @throws NullMatrixException 
   */
  ClosedSpline resolveAll(Collection<EuclideanVector2> points) throws NullMatrixException, OptimizationException;
}
