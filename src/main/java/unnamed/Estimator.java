package unnamed;

import java.util.Collection;

/**
 * Builds the convex hull of a set of points.
 *
 * @param <S> the space
 * @param <P> the type of the points
 */
public interface Estimator<S extends Numeric, P extends Point4<S>> {

    /** @return the convex hull of the points */
    ControlPointShape resolveAll(Collection<P> points) throws NullMatrixException, OptimizationException;
}
