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

        if (hc1.primaryScore == hc2.primaryScore) {
            return hc2.secondaryScore - hc1.secondaryScore;
        } else {
            return hc2.primaryScore - hc1.primaryScore;
        }
    }

}
