/*
 * Orders ColorBounds by maxSpan from largest to smallest, breaking ties by totalSpan, also largest
 * first; comparing maxSpan 5 with 8 returns 3, so the 8 sorts first.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
     private final SampleSet sampleSet;


    public ScoreComparator(SampleSet maxDistance) {
        this.sampleSet = maxDistance;
    }

    public int compare(Object o1, Object o2) {
        ColorBounds hc1 = (ColorBounds) o1;
        ColorBounds hc2 = (ColorBounds) o2;

        if (hc1.maxSpan == hc2.maxSpan) {
            return hc2.totalSpan - hc1.totalSpan;
        } else {
            return hc2.maxSpan - hc1.maxSpan;
        }
    }

}
