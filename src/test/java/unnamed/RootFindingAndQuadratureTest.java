package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RootFindingAndQuadratureTest {

    @Test
    void brentFindsBracketedRootAndRejectsUnbracketed() {
        BrentRootFinder solver = new BrentRootFinder(1e-12);
        UnivariateFunction f = x -> x * x - 2;
        assertEquals(Math.sqrt(2), solver.solve(100, f, 0, 2), 1e-10);
        assertThrows(NoBracketingException.class, () -> solver.solve(100, f, 2, 3));
    }

    @Test
    void rombergIntegratesSine() {
        assertEquals(2.0, new RombergIntegrator().solve(10000, Math::sin, 0, Math.PI), 1e-6);
    }

    @Test
    void adaptiveLegendreIntegratesPolynomialAndRejectsReversedInterval() {
        AdaptiveIntegrator integrator = new AdaptiveIntegrator(3, 1e-10, 1e-14);
        // integral of x^3 - x over [0, 2] = 4 - 2
        assertEquals(2.0, integrator.solve(1000, x -> x * x * x - x, 0, 2), 1e-9);
        assertThrows(InvalidIntervalException.class, () -> integrator.solve(1000, x -> x, 2, 0));
    }

    @Test
    void gaussHermiteRuleIntegratesAgainstGaussianWeight() {
        NodesAndWeights<double[], double[]> rule = new GaussHermiteRule().getDoubleKernel(4);
        double sum = 0;
        for (int i = 0; i < 4; i++) {
            double x = rule.getFirst()[i];
            sum += rule.getSecond()[i] * x * x;
        }
        // integral of x^2 e^(-x^2) = sqrt(pi) / 2
        assertEquals(Math.sqrt(Math.PI) / 2, sum, 1e-12);
    }

    @Test
    void tricubicSplineReproducesLinearFunctionInside() {
        double[] g = {0, 1, 2, 3};
        double[][][] f = new double[4][4][4];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++)
                    f[i][j][k] = g[i] + 2 * g[j] - g[k];
        Interpolator fn = new TricubicSplineInterpolator().interpolate(g, g, g, f);
        assertEquals(1.5 + 2 * 1.25 - 1.75, fn.interpolate(1.5, 1.25, 1.75), 1e-12);
        assertEquals(false, fn.isInside(0.5, 1.5, 1.5));
    }

    @Test
    void naturalSplinePassesThroughItsPointsAndNeedsIncreasingAbscissas() {
        PiecewisePolynomial s = new NaturalSplineFactory().interpolate(new double[] {0, 1, 2, 4}, new double[] {1, 3, 2, 5});
        assertEquals(2.0, s.evaluate(2), 1e-12);
        assertThrows(IllegalArgumentError.class,
            () -> new NaturalSplineFactory().interpolate(new double[] {0, 2, 1}, new double[] {1, 2, 3}));
    }
}
