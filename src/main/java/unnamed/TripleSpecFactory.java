/*
 * Each call returns a new array: LEADING, SPACING and a Category2 of 2 × numColumns.
 */
package unnamed;

public final class TripleSpecFactory implements ArrayProvider {

    public Category2[] getUnits(int numColumns) {
        return new Category2[]{Category2.LEADING, Category2.SPACING, new Category2(2 * numColumns)};
    }
}
