/*
 * Builds a ResultPair from a list of inlier points of type P over scalar type S.
 */
package unnamed;

import java.util.List;

public interface ModelFactory<S extends Numeric, P extends Point4<S>>
{
    public ResultPair<S, P> create(final List<P> inliers);
}
