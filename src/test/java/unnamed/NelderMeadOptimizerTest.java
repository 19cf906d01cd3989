package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

class NelderMeadOptimizerTest {

    @Test
    void simplexStepsConvergeOnMinimum() {
        Objective f = p -> (p[0] - 1) * (p[0] - 1) + (p[1] - 2) * (p[1] - 2);
        Comparator<SimplexPoint> byValue = (a, b) -> Double.compare(a.getValue(), b.getValue());
        NelderMeadOptimizer simplex = new NelderMeadOptimizer(2, 0.5);
        simplex.build(new double[] {-3, 4});
        simplex.sort(f, byValue);
        for (int i = 0; i < 200; i++) {
            simplex.doStep(f, byValue);
        }
        double[] best = simplex.getPoint(0).getCoordinates();
        assertEquals(1.0, best[0], 1e-6);
        assertEquals(2.0, best[1], 1e-6);
    }
}
