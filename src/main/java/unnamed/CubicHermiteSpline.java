package unnamed;

/**
 * Interpolates state values and first derivatives inside a step
 * from four stage derivatives.
 */

public class CubicHermiteSpline extends SplineBase {
    
    /**
     * Uniquely identifies this class for serialization purposes
     */
    private static final long serialVersionUID = 20111120L;
    
    /**
     * Returns a copy of this class
     */
    @Override
    public Copyable copy() {
        return new CubicHermiteSpline((CubicHermiteSpline)this);
    }
    
    /**
     * Produces a new instance by copying another one.
     * @param other The object to copy
     */
    public CubicHermiteSpline(CubicHermiteSpline other) {
        super(other);
    }

    /**
     * Computes the interpolated values and first derivatives
     * @param time The normalized position inside the step
     * @param classMax The scale used when interpolating back from the current state
     */
    @Override
    public void interpolate(double time, double classMax) {
        double timeHermite = 0.75 * time;
        
        double hermite00 = timeHermite * (4.0 * time - 5.0) + 1.0,
               hermite10 = timeHermite * (2.0 * time - 1.0),
               hermite01 = timeHermite *  (5.0 - 6.0 * time),
               hermite11 = timeHermite;
        
        // In the first half of the step interpolate forward from the previous
        // state, otherwise backward from the current state.
        if( (previousState != null) && (time <= 0.5 )) {

            double cpAdjust = time * stepSize / 8.0;
            double time2 = 4.0 * time * time;

            // Calculate the multiplier at each control point
            double h0 = cpAdjust * (8.0 - 15.0 * time + 2.0 * time2);
            double h1 = 3.0 * cpAdjust * (5.0 * time - time2);
            double h2 = 3.0 * cpAdjust * time;
            double h3 = cpAdjust * (-3.0 * time + time2);

            // Calculate the derivatives and values for our four control points.
            for( int i=0; i < interpolatedState.length; i++ ) {
                double coord0 = stageDerivatives[0][i];
                double coord1 = stageDerivatives[1][i];
                double coord2 = stageDerivatives[2][i];
                double coord3 = stageDerivatives[3][i];

                interpolatedState[i] = previousState[i] + h0 * coord0
                            + h1 * coord1
                            + h2 * coord2
                            + h3 * coord3;

                interpolatedDerivatives[i]  = hermite00 * coord0
                      + hermite01 * coord1
                      + hermite11 * coord2
                      + hermite10 * coord3;
            }
        } else {
            double cpAdjust = (classMax / 8.0);
            double time2 = 4.0 * time * time;

            // Calculate the multiplier at each control point
            double h0 = cpAdjust * (1.0 - 7.0 * time + 2.0 * time2);
            double h1 = 3.0 * cpAdjust * (1.0 + time - time2);
            double h2 = 3.0 * cpAdjust * (1.0 + time);
            double h3 = cpAdjust * (1.0 + time + time2);

            // Calculate the derivatives and values for our four control points.
            for( int i=0; i < interpolatedState.length; i++ ) {
                double coord0 = stageDerivatives[0][i];
                double coord1 = stageDerivatives[1][i];
                double coord2 = stageDerivatives[2][i];
                double coord3 = stageDerivatives[3][i];

                interpolatedState[i] =   currentState[i] - h0 * coord0
                              - h1 * coord1
                              - h2 * coord2
                              - h3 * coord3;

                interpolatedDerivatives[i] = hermite00 * coord0
                     + hermite01 * coord1
                     + hermite11 * coord2
                     + hermite10 * coord3;
            }
        }
    }

    /**
     * Default constructor.
     */
    public CubicHermiteSpline() { }

}
