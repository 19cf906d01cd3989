/*
 * Returns the same three-element Category2 array, PRIMARY, SECONDARY and TERTIARY, whatever index
 * is asked for.
 */
package unnamed;

public final class UnitArrayProvider implements ArrayProvider {
    private final Category2[] units;
    
    public Category2[] getUnits(int index) {
        return units;
    }
    
    public UnitArrayProvider() {
        units = new Category2[] {Category2.PRIMARY, Category2.SECONDARY, Category2.TERTIARY};
    }
}
