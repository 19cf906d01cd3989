/*
 * Checks a kind code against a name. Only kinds 0 and 1 require a non-null name, throwing
 * IllegalArgumentException without one; every other kind, known or not, is accepted without
 * checks.
 */
package unnamed;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static final int KIND_A = 0;
    /**
     * KIND_F has the same value, 0, as KIND_A, so it takes the KIND_A case and also needs a name.
     */
    public static final int KIND_F = 0;
    public static final int KIND_E = 1;
    public static final int KIND_H = 2;
    public static final int KIND_B = 3;
    public static final int KIND_I = 4;
    public static final int KIND_C = 5;
    public static final int KIND_G = 6;
    public static final int KIND_D = 7;

    public static void checkKindAndName(int kind, String name) {
        switch (kind) {
            case ParamChecks.KIND_A: {
                if (null == name) {
                    throw new IllegalArgumentException(ArgumentText.decode(""));
                }
            }
            break;
            case ParamChecks.KIND_E: {
                if (null == name) {
                    throw new IllegalArgumentException(ArgumentText.decode(""));
                }
            }
            break;
            case ParamChecks.KIND_H:
                break;
            case ParamChecks.KIND_B:
                break;
            case ParamChecks.KIND_I:
                break;
            case ParamChecks.KIND_C:
                break;
            case ParamChecks.KIND_G:
                break;
            case ParamChecks.KIND_D:
                break;
            default:
        }
    }
}
