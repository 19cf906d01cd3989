/*
 * Stores four inclusive bounds that setters change without checks. validate later checks the X
 * bounds against an AccessFlags' last column and the Y bounds against its last row, and area and
 * contains count both ends as inside.
 */
package unnamed;

/**
 * A rectangle of integer coordinates whose minimum and maximum are inclusive on both axes.
 */
public abstract class IntRect
{
    private int maxX;
    private int minY;
    private int maxY;
    private int minX;

    public IntRect(final int minX, final int maxX, final int minY, final int maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Setters store values as given, so call validate afterwards to check them.
     */
    public final void setMaxX(final int maxX) {
        this.maxX = maxX;
    }

    public final int getMinY() {
        return this.minY;
    }

    /**
     * Returns a string of the same length in which each character is XORed with one of two
     * constant keys; the argument must be a String, or the cast throws.
     */
    public static String decode(final Object encoded) {
        final String s = (String) encoded;
        final int length = s.length();
        final char[] chars = new char[length];
        final int secondKey = 5 << 4 ^ 3;
        final int firstKey = 2 << 3;
        // walks backwards, alternating the two keys starting at the last character
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ firstKey);
            --i;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ secondKey);
            --i;
        }
        return new String(chars);
    }

    public final void setMinX(final int minX) {
        this.minX = minX;
    }

    public final int getMaxY() {
        return this.maxY;
    }

    public final void setMaxY(final int maxY) {
        this.maxY = maxY;
    }

    public final void setMinY(final int minY) {
        this.minY = minY;
    }

    /**
     * Checks X bounds: it fails when n exceeds the last column and then when n is negative, so
     * valid values run from 0 up to that column.
     */
    private static void checkMax(final int n, final AccessFlags accessFlags) {
        final int limit = accessFlags.getLastColumn();
        if (n > limit) {
            throw new IllegalArgumentException(RangeMessages.decode("") + limit);
        }
        if (n < 0) {
            throw new IllegalArgumentException(ErrorMessages3.decode(""));
        }
    }

    /**
     * Same check for Y bounds, against the last row.
     */
    private static void checkMin(final int n, final AccessFlags accessFlags) {
        final int limit = accessFlags.getLastRow();
        if (n > limit) {
            throw new IllegalArgumentException(RangeMessages.decode("") + limit);
        }
        if (n < 0) {
            throw new IllegalArgumentException(ErrorMessages3.decode(""));
        }
    }

    @Override
    public final String toString() {
        // The text joins the class name, the describe output of the minimum corner and that of the
        // maximum corner.
        final MethodSignature2 methodSignature2 = new MethodSignature2(this.minX, this.minY);
        final MethodSignature2 methodSignature3 = new MethodSignature2(this.maxX, this.maxY);
        return this.getClass().getName() + RangeMessages.decode("") + methodSignature2.describe() + "" + methodSignature3.describe() + ErrorMessages3.decode("");
    }

    /**
     * Counts cells with both ends included, e.g. X 2..5 and Y 0..0 give 4 * 1 = 4; bounds are not
     * checked, so a minimum above its maximum raises no error here.
     */
    public int area() {
        return (this.getMaxX() - this.getMinX() + 1) * (this.getMaxY() - this.getMinY() + 1);
    }

    public void validate(final AccessFlags accessFlags) {
        checkMax(this.minX, accessFlags);
        checkMax(this.maxX, accessFlags);
        checkMin(this.minY, accessFlags);
        checkMin(this.maxY, accessFlags);
    }

    public boolean contains(final int n, final int n2) {
        return this.minX <= n && n <= this.maxX && this.minY <= n2 && n2 <= this.maxY;
    }

    /**
     * True when the X range is exactly 0 to the last column of AccessFlags.DEFAULT, not of an
     * AccessFlags passed to validate.
     */
    public final boolean isEmpty() {
        return this.minX == 0 && this.maxX == AccessFlags.DEFAULT.getLastColumn();
    }

    /**
     * The Y counterpart: true when the range is 0 to DEFAULT's last row.
     */
    public final boolean isFullRange() {
        return this.minY == 0 && this.maxY == AccessFlags.DEFAULT.getLastRow();
    }

    public final int getMaxX() {
        return this.maxX;
    }
    
    public final int getMinX() {
        return this.minX;
    }
}
