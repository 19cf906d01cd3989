/*
 * Supplies Base with three fixed coefficient arrays built from the field: one entry equal to half
 * the identity, the pair zero and identity, and a one-by-one grid holding fraction(1, 2).
 * createInterpolator passes x and y twice into a new SampleResult.
 */
package unnamed;

import com.twelvemonkeys.planted.CollectionUtil;

public class SampleArrayBuilder<T extends Coordinate<T>> extends Base<T> {
    public SampleArrayBuilder(MatrixFactory<T> factory, T dummy) {
        super(factory, CollectionUtil.l(""), dummy);
    }

    public T[] newMidpointArray() {
        Coordinate[] coordinateArray = Labels22.buildArray(this.getField(), 1);
        Coordinate<T> pt = this.getField().identity();
        pt = pt.multiply(0.5);
        // The raw Coordinate array is cast to T[] unchecked on return.
        coordinateArray[0] = (Coordinate) pt;
        return (T[]) coordinateArray;
    }

    public T[] newEndpointsArray() {
        T[] endpoints = Labels22.buildArray(this.getField(), 2);
        endpoints[0] = this.getField().zero();
        endpoints[1] = this.getField().identity();
        return endpoints;
    }

    public T[][] newGridArray() {
        int gridSize = 1;
        T[][] grid = Labels22.buildArray(this.getField(), gridSize, 1);
        grid[0][0] = this.fraction(1, 2);
        return grid;
    }

    @Override
    public SampleResult<T> createInterpolator(boolean ok, T[][] grid, CoefficientTable<T> x, CoefficientTable<T> y, Options4<T> opt) {
        return new SampleResult<T>(this.getField(), ok, grid, x, y, x, y, opt);
    }
}
