package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StatisticalTestsTest {

    @Test
    void oneSampleTTestGivesTwoSidedPValue() {
        // mean 3, variance 2.5, n 5: t = 2 / sqrt(0.5), df 4, p = I_{1/3}(2, 1/2)
        double p = new TTestCalculator().computeStatistic(1.0, new double[] {1, 2, 3, 4, 5});
        assertEquals(0.0474207, p, 1e-6);
    }

    @Test
    void tTestRejectsTooSmallSample() {
        assertThrows(NumberIsTooSmallException.class,
                () -> new TTestCalculator().computeStatistic(0.0, new double[] {1}));
    }

    @Test
    void normalApproximationIntervalUsesNormalQuantile() {
        ConfidenceInterval ci = new ConfidenceIntervalCalculator().createInterval(100, 50, 0.95);
        assertEquals(0.5 - 1.959964 * 0.05, ci.getLowerBound(), 1e-6);
        assertEquals(0.5 + 1.959964 * 0.05, ci.getUpperBound(), 1e-6);
    }
}
