/*
 * Adaptive Runge-Kutta integrator for the Dormand-Prince 8(5,3) method, supplying its Butcher
 * tableau and its own error estimate to AdaptiveRungeKuttaIntegrator. Both constructors pass the
 * node, matrix and weight tables, a new DormandPrinceInterpolator and the step and tolerance
 * limits to the superclass, which then calls estimateError with the stage derivatives of each
 * trial step.
 */
package unnamed;

public class DormandPrince853Integrator extends AdaptiveRungeKuttaIntegrator {

    private static final double ERROR_WEIGHT_10 = -0.1521609496625161D;
    private static final double ERROR_WEIGHT_11 = 0.20136540080403034D;
    private static final double STAGE_COEFF_11_10 = 0.08192320648511571D;
    /**
     * Each row holds the coefficients for one stage after the first, and its entries add up to
     * that stage's node in C_NODES; for the c3 row, (6-√6)/180 + (6-√6)/60 = 4(6-√6)/180 =
     * (6-√6)/45, which is C_NODES[1]. The last row repeats the first twelve entries of B_WEIGHTS,
     * so the thirteenth stage is evaluated at the new state at the end of the step.
     */
    private static final double[][] A_MATRIX = {
        // c2 
        {
            (12.0D - 2D * MathUtil.sqrt((double)6D)) / 135D
        },
        // c3 
        {
            (6.0D - MathUtil.sqrt(6D)) / 180D,
            (6.0D - MathUtil.sqrt(6D)) / 60D
        },
        // c4 
        {
            (6.0D - MathUtil.sqrt(6D)) / 120D,
            0.0D,
            (6.0D - MathUtil.sqrt(6D)) / 40D
        },
        // c5 
        {
            (462.0D + 107D * MathUtil.sqrt((double)6D)) / 3000D,
            0.0D,
            (-402.0D - 197D * MathUtil.sqrt((double)6D)) / 1000D,
            (168.0D + 73D * MathUtil.sqrt((double)6D)) / 375D
        },
        // c6 
        {
            1.0D / 27D,
            0.0D,
            0.0D,
            (16.0D + MathUtil.sqrt((double)6D)) / 108D,
            (16.0D - MathUtil.sqrt((double)6D)) / 108D
        },
        // c7 
        {
            19D / 512D,
            0.0D,
            0.0D,
            (118.0D + 23D * MathUtil.sqrt((double)6D)) / 1024D,
            (118.0D - 23D * MathUtil.sqrt((double)6D)) / 1024D,
            -9D / 512D
        },
        // c8 
        {
            13772.0D / 371293D,
            0.0D,
            0.0D,
            (51544.0D + 4784D * MathUtil.sqrt((double)6D)) / 371293D,
            (51544.0D - 4784D * MathUtil.sqrt((double)6D)) / 371293D,
            -5688D / 371293D,
            3072D / 371293D
        },
        // c9 
        {
            0.6241109587160757D,
            0.0D,
            0.0D,
            (-1.324889724104E12D - 3.18801444819E11D * MathUtil.sqrt((double)6D)) / 6.265569375E11D,
            (-1.324889724104E12D + 3.18801444819E11D * MathUtil.sqrt((double)6D)) / 6.265569375E11D,
            27.59209969944671D,
            20.154067550477894D,
            -43.48988418106996D
        },
        // c10 
        {
            0.47766253643826434D,
            0.0D,
            0.0D,
            (-4.521408E06D - 1.137963E06D * MathUtil.sqrt((double)6D)) / 2.9375E06D,
            (-4.521408E06D + 1.137963E06D * MathUtil.sqrt((double)6D)) / 2.9375E06D,
            21.230051448181193D,
            15.279233632882423D,
            -33.28821096898486D,
            -0.020331201708508627D
        },
        // c11 
        {
            -0.9371424300859873D,
            0.0D,
            0.0D,
            (354216.0D + 94326D * MathUtil.sqrt((double)6D)) / 112847D,
            (354216.0D - 94326D * MathUtil.sqrt((double)6D)) / 112847D,
            -8.149787010746927D,
            -18.52006565999696D,
            22.739487099350505D,
            2.4936055526796523D,
            -3.0467644718982196D,
        },
        // c12 
        {
            2.273310147516538D,
            0.0D,
            0.0D,
            (-3.45748E06D - 960905D * MathUtil.sqrt((double)6D)) / 551636D,
            (-3.45748E06D + 960905D * MathUtil.sqrt((double)6D)) / 551636D,
            -17.9589318631188D,
            27.94888452941996D,
            -2.8589982771350235D,
            -8.87285693353063D,
            12.360567175794303D,
            0.6433927460157636D
        },
        // c13 
        {
            0.054293734116568765D,
            0.0D,
            0.0D,
            0.0D,
            0.0D,
            4.450312892752409D,
            1.8915178993145003D,
            -5.801203960010585D,
            0.3111643669578199D,
            -0.1521609496625161D,
            0.20136540080403034D,
            0.04471061572777259D
        }
    };
    private static final double ERROR_WEIGHT_8 = -0.022355307863886294D;
    /**
     * Twelve nodes, one per row of A_MATRIX, giving as a fraction of h where stages 2 to 13 are
     * evaluated; the last two are both 1.0, the end of the step.
     */
    private static final double[] C_NODES = {
        (12D - 2D * MathUtil.sqrt(6D)) / 135D,
        (6D - MathUtil.sqrt(6D)) / 45D,
        (6D - MathUtil.sqrt(6D)) / 30D,
        (6D + MathUtil.sqrt(6D)) / 30D,
        1D / 3D,
        0.25D,
        4D / 13D,
        127D / 195D,
        0.59999999999999998D,
        6D / 7D,
        1.0D,
        1.0D
    };
    private static final double STAGE_COEFF_12_11 = 1.6643771824549864D;
    private static final double STAGE_COEFF_13_12 = 1.8915178993145003D;
    private static final double STAGE_COEFF_14_13 = -0.35032884874997366D;
    private static final String NAME = "Dormand-Prince 8 (5, 3)";
    /**
     * Thirteen weights combining the stage derivatives into the new state; they equal the last row
     * of A_MATRIX plus a zero, so the thirteenth stage adds nothing to the solution itself.
     */
    private static final double[] B_WEIGHTS = {
        5.4293734116568765E-2D,
        0D,
        0D,
        0D,
        0D,
        4.450312892752409D,
        1.8915178993145003D,
        -5.801203960010585D,
        0.3111643669578199D,
        -0.1521609496625161D,
        0.20136540080403034D,
        0.04471061572777259D,
        0.0,
    };
    private static final double STAGE_COEFF_9_8 = -0.42268232132379197D;
    private static final double STAGE_COEFF_10_9 = -0.18980075407240762D;
    private static final double STAGE_COEFF_2_1 = 0.01312004499419488D;
    private static final double STAGE_COEFF_3_2 = 0.022651792198360825D;
    private static final double STAGE_COEFF_4_3 = 0.3341791187130175D;
    private static final double STAGE_COEFF_6_5 = 4.450312892752409D;
    private static final double STAGE_COEFF_7_6 = -1.2251564463762044D;
    private static final double STAGE_COEFF_8_7 = -5.801203960010585D;
    private static final double STAGE_COEFF_5_4 = -0.4957589496572502D;

    public DormandPrince853Integrator(double minStep, double maxStep, double scalAbsoluteTolerance, double scalRelativeTolerance) {
        super("Dormand-Prince 8 (5, 3)", true, C_NODES, A_MATRIX, B_WEIGHTS, new DormandPrinceInterpolator(), minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    @Override
    public int getOrder() {
        return 8;
    }

    /**
     * Same as the scalar constructor but with one absolute and one relative tolerance per state
     * component.
     */
    public DormandPrince853Integrator(double minStep, double maxStep, double absoluteTolerance[], double relativeTolerance[]) {
        super("Dormand-Prince 8 (5, 3)", true, C_NODES, A_MATRIX, B_WEIGHTS, new DormandPrinceInterpolator(), minStep, maxStep, absoluteTolerance, relativeTolerance);
    }

    /**
     * Combines two error estimates per component, each a fixed linear combination of the stage
     * derivatives, scaled by a mixed absolute and relative tolerance; the result is |h|·E5/√(n·(E5
     * + 0.01·E3)), where E5 and E3 are sums of squared scaled errors and n is dimension. For n =
     * 1, scaled errors 0.1 and 1 and h = 0.5: E5 = 0.01, E3 = 1, denominator 0.02, result
     * 0.005/0.1414 ≈ 0.0354.
     */
    @Override
    public double estimateError(double yDotK[][], double y0[], double y1[], double h) {
        double error5 = 0.0D;
        double error3 = 0.0D;
        // Only yDotK[0] and yDotK[5] to yDotK[11] are read; stages at indexes 1 to 4 and 12 don't
        // enter either combination, so yDotK needs at least 12 rows of dimension entries each.
        for (int j = 0; j < dimension; j++) {
            double deltaNorm5 = 0.01312004499419488D * yDotK[0][j]
                    + -1.2251564463762044D * yDotK[5][j]
                    + -0.4957589496572502D * yDotK[6][j]
                    + 1.6643771824549864D * yDotK[7][j]
                    + -0.35032884874997366D * yDotK[8][j]
                    + 0.3341791187130175D * yDotK[9][j]
                    + 0.08192320648511571D * yDotK[10][j]
                    + -0.022355307863886294D * yDotK[11][j];
            double deltaNorm3 = -0.18980075407240762D * yDotK[0][j]
                    + 4.450312892752409D * yDotK[5][j]
                    + 1.8915178993145003D * yDotK[6][j]
                    + -5.801203960010585D * yDotK[7][j]
                    + -0.42268232132379197D * yDotK[8][j]
                    + -0.1521609496625161D * yDotK[9][j]
                    + 0.20136540080403034D * yDotK[10][j]
                    + 0.022651792198360825D * yDotK[11][j];
            // The tolerance grows with the larger magnitude of the component at the start and end
            // of the step, so large components get a proportionally larger allowance.
            double sum = MathUtil.max(MathUtil.abs(y0[j]), MathUtil.abs(y1[j]));
            // When lowerBounds is null the scalar fields upperLimit and lowerLimit apply to every
            // component; otherwise the per-component arrays at index j are used.
            double tol = lowerBounds == null
                    ? upperLimit + (lowerLimit * sum)
                    : lowerBounds[j] + (upperBounds[j] * sum);
            double ratio5 = deltaNorm5 / tol;
            error5 += ratio5 * ratio5;
            double ratio3 = deltaNorm3 / tol;
            error3 += ratio3 * ratio3;
        }
        double denominator = error5 + 0.01D * error3;
        // If every combination is zero the denominator is 0; replacing it with 1 makes the result
        // 0 instead of 0/0, which would be NaN.
        if (denominator <= 0.0D) {
            denominator = 1.0D;
        }
        return MathUtil.abs(h) * error5 / MathUtil.sqrt(dimension * denominator);
    }
}
