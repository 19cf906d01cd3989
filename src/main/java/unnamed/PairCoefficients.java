/*
 * Holds two orders and computes three ratios for a given index from them. For orderA = 1, orderB =
 * 1 and diff = 0, diff becomes 1, twoN 3, lhs 4, twoN2 3 and lowerDeg 2. The denominator is then
 * 12, giving 0/12, 24/12 and 8/12.
 */
package unnamed;

public final class PairCoefficients implements ArrayProvider {
  public final int orderA;
  public final int orderB;

  public PairCoefficients(int p, int q) {
    super();
    orderA = p;
    orderB = q;
  }

  public Category2[] getUnits(int diff) {
    // The argument is shifted up by one before any of the terms are formed.
    diff++;
    final int twoN = diff + orderA + orderB;
    final int lhs = twoN + diff;

    final int twoN2 = lhs - 1;
    final int lowerDeg = lhs - 2;

    final int denominator = 2 * diff * twoN * lowerDeg;

    return new Category2[]{

    new Category2(twoN2
        * (orderA * orderA - orderB * orderB),
        denominator),

        new Category2(twoN2 * lhs * lowerDeg,
            denominator),

        new Category2(2 * (diff + orderA - 1)
            * (diff + orderB - 1) * lhs, denominator)};
  }
}
