package unnamed;

/**
 * The recurrence coefficients of the Legendre polynomials: 0, (2k+1)/(k+1) and k/(k+1).
 */
public class OrderProvider implements ArrayProvider {

    public Category2[] getUnits(int k) {
        final int kP1 = k + 1;
        // For k = 2 these are 0, 5/3 and 2/3.
        return new Category2[] {
            Category2.ZERO,
            new Category2(k + k + 1, kP1),
            new Category2(k, kP1) };
    }
}
