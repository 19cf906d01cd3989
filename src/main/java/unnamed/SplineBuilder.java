package unnamed;

import java.io.Serializable;

/**Factory class for creating spline curves.
 */
public class SplineBuilder implements Function5, Serializable {

    public static final long SERIAL_ID = 3003707660147873733L;
    public SplineBuilder() {}

    
    public SplineCurve createSpline(double[] knots,double []point) 
    throws DimensionMismatchException, InvalidRangeException,
           IllegalArgumentError {
        return new SplineCurve(knots, point);
    }

    
}
