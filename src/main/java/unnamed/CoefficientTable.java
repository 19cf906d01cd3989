/*
 * Stores coefficient arrays by level on top of the Labels2 base. Level 0 is the origin
 * coefficients, and each higher level comes from buildLevels, fed with the base value's field and
 * the level coefficients.
 */
package unnamed;

public class CoefficientTable<T extends Coordinate<T>> extends Labels2<T> {
    private final T[][] levels;
    private final T[] base;

    public T[] getLevel(int level) {
        // Both branches return a clone, so callers can't change the stored arrays. For example,
        // level 2 reads levels[1].
        return level == 0 ? (T[])this.base.clone() : (T[])this.levels[level - 1].clone();
    }

    public CoefficientTable(T base, T[] dimWx, T[] originCoefficients) {
        // The short form passes null limits and null level coefficients to the full constructor.
        this(base, dimWx, originCoefficients, (T[][])null, (T[][])null);
    }

    public CoefficientTable(T base, T[] dimWx, T[] originCoefficients, T[][] limits, T[][] levelCoefficients) {
        super(base, dimWx, limits);
        this.base = (T[])originCoefficients.clone();
        this.levels = this.buildLevels(base.getField(), levelCoefficients);
    }

    public T[] getBase() {
        return (T[])this.base.clone();
    }
}
