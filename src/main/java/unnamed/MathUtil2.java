package unnamed;

/**
 * The elementary functions under the second name their callers use: the same functions as {@link MathUtil}.
 */
public class MathUtil2 extends MathUtil {

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private MathUtil2() {
    }
}
