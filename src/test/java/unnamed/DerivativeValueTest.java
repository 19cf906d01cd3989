package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DerivativeValueTest {

    @Test
    void gaussianDerivativeThroughAdapter() {
        GaussianFunction g = new GaussianFunction(2.0, 1.0, 0.5);
        double x = 1.3;
        double expected = -(x - 1.0) / 0.25 * g.evaluate(x);
        assertEquals(expected, g.asFunction().evaluate(x), 1e-12);
    }

    @Test
    void secondOrderComposition() {
        DerivativeValue x = new DerivativeValue(1, 2, 0, 0.7);
        DerivativeValue y = new CosineFunction(3.0, 2.0, 0.1).transform(x);
        assertEquals(3.0 * Math.cos(1.5), y.getValue(), 1e-12);
        assertEquals(-6.0 * Math.sin(1.5), y.getPartialDerivative(1), 1e-12);
        assertEquals(-12.0 * Math.cos(1.5), y.getPartialDerivative(2), 1e-12);
    }

    @Test
    void productGradientOfTwoVariables() {
        DerivativeValue a = new DerivativeValue(2, 2, 0, 3.0);
        DerivativeValue b = new DerivativeValue(2, 2, 1, 5.0);
        DerivativeValue p = a.multiply(b).divide(a.add(1.0));
        // p = a b / (a + 1)
        assertEquals(15.0 / 4, p.getValue(), 1e-12);
        assertEquals(5.0 / 16, p.getPartialDerivative(1, 0), 1e-12);
        assertEquals(3.0 / 4, p.getPartialDerivative(0, 1), 1e-12);
        assertEquals(1.0 / 16, p.getPartialDerivative(1, 1), 1e-12);
        assertEquals(-10.0 / 64, p.getPartialDerivative(2, 0), 1e-12);
        assertThrows(DimensionMismatchException.class, () -> p.getPartialDerivative(1));
    }

    @Test
    void finiteDifferencesOnGrid() {
        DifferenceGrid grid = new DifferenceGrid(5, 0.01);
        GridEvaluator ev = new GridEvaluator(grid, t -> new double[][] { { Math.sin(t) } });
        DerivativeValue[][] d = ev.derivatives(new DerivativeValue(1, 2, 0, 0.4));
        assertEquals(Math.sin(0.4), d[0][0].getValue(), 1e-9);
        assertEquals(Math.cos(0.4), d[0][0].getPartialDerivative(1), 1e-7);
        assertEquals(-Math.sin(0.4), d[0][0].getPartialDerivative(2), 1e-4);
        assertThrows(NumberIsTooSmallException.class, () -> new DifferenceGrid(1, 0.01));
    }
}
