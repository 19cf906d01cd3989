package unnamed;

/**
 * The elementary functions under the third name their callers use: the same functions as {@link MathUtil}.
 */
public class MathFunctions extends MathUtil {

    private MathFunctions() {
    }

    /** The absolute value. */
    public static double absolute(double x) {
        return Math.abs(x);
    }
}
