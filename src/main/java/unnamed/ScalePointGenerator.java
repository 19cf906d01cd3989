/*
 * Builds a vector that starts at 0.0 and ends at 1.0. The interior points come from
 * TrigUtil.evaluate, sampled evenly over -2 to 2 and mapped through (1 + v) / 2.
 */
package unnamed;

import java.util.Vector;

public class ScalePointGenerator extends BaseCurve implements VectorStore {
    @Override
    public Vector elementAt(int count) {

        Vector<Double> ret = new Vector<>();
        // The two endpoints count toward the total. For count 5, the interior points use percent
        // 0, 0.5 and 1, which means inputs -2, 0 and 2. A count of 2 or less yields only the two
        // endpoints.
        count -= 2;

        ret.add( 0.0 );
        for ( int i = 0; i < count; i++ ) {
            double percent = 1.0 * i / (count-1);
            double scaled_percent = 4.0 * percent - 2.0;
            double value = (1.0 + TrigUtil.evaluate( scaled_percent )) / 2.0;
            ret.add( value );
        }
        ret.add( 1.0 );

        return ret;
    }

    @Override
    public void save(Vector element) {

    }
}
