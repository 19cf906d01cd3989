/*
 * Supplies the Dormand–Prince 5(4) embedded Runge–Kutta tableau to EmbeddedRungeKutta: the nodes,
 * the lower-triangular A matrix and the fifth-order weights, each built as an exact field
 * fraction. The six stageC values hold the difference between the fifth-order and fourth-order
 * weights. estimateError combines them with the stage derivatives into a scaled root-mean-square
 * error. createInterpolator hands the stage derivatives and the step's start and end tables to
 * ImplicitRungeKutta.
 */
package unnamed;

public class DormandPrince54Integrator2 <T extends Coordinate<T>> extends EmbeddedRungeKutta<T>
{
    /**
     * These are the weights applied to yDotK rows 0 and 2 to 6 in estimateError; row 1 has a zero
     * weight, so it is skipped.
     */
    private final T stageC2;
    private final T stageC3;
    private final T stageC4;
    private final T stageC5;
    private final T stageC6;
    private final T stageC7;
    private static final String METHOD_NAME = "Dormand-Prince 5(4)";

    /**
     * The same absolute and relative tolerance applies to every state component.
     */
    public DormandPrince54Integrator2(MatrixFactory<T> field, double minStep, double maxStep, double absoluteTolerance, double relativeTolerance)
    {
        super(field, METHOD_NAME, 6, minStep, maxStep, absoluteTolerance, relativeTolerance);
        this.stageC2 = fraction(71, 57600);
        this.stageC3 = fraction(-71, 16695);
        this.stageC4 = fraction(71, 1920);
        this.stageC5 = fraction(-17253, 339200);
        this.stageC6 = fraction(22, 525);
        this.stageC7 = fraction(-1, 40);
    }

    /**
     * estimateError indexes these per-component tolerance arrays by state component, so their
     * length must cover yTemp.
     */
    public DormandPrince54Integrator2(MatrixFactory<T> field, double minStep, double maxStep, double[] absoluteTolerances, double[] relativeTolerances)
    {
        super(field, METHOD_NAME, 6, minStep, maxStep, absoluteTolerances, relativeTolerances);
        this.stageC2 = fraction(71, 57600);
        this.stageC3 = fraction(-71, 16695);
        this.stageC4 = fraction(71, 1920);
        this.stageC5 = fraction(-17253, 339200);
        this.stageC6 = fraction(22, 525);
        this.stageC7 = fraction(-1, 40);
    }

    public T[] getNodes()
    {
        // Holds six nodes starting at 1/5; the last two are both one, the end of the step.
        T[] nodes = Labels22.buildArray(getField(), 6);
        nodes[0] = fraction(1, 5);
        nodes[1] = fraction(3, 10);
        nodes[2] = fraction(4, 5);
        nodes[3] = fraction(8, 9);
        nodes[4] = getField().identity();
        nodes[5] = getField().identity();

        return nodes;
    }

    @Override
    public int getOrder()
    {
        // This is the order of the propagated solution; the embedded estimate is of order four.
        return 5;
    }

    public T[][] getButcherA()
    {
        // Each row is replaced below by one of length i+1, so row i holds the coefficients of
        // stage i+2.
        T[][] coefficientsArray = Labels22.buildArray(this.getField(), 6, -1);

        for (int i = 0; i < coefficientsArray.length; i++)
        {
            coefficientsArray[i] = Labels22.buildArray(this.getField(), i+1);
        }

        coefficientsArray[0][0] = fraction(1, 5);
        coefficientsArray[1][0] = fraction(3, 40);
        coefficientsArray[1][1] = fraction(9, 40);
        coefficientsArray[2][0] = fraction(44, 45);
        coefficientsArray[2][1] = fraction(-56, 15);
        coefficientsArray[2][2] = fraction(32, 9);
        coefficientsArray[3][0] = fraction(19372, 6561);
        coefficientsArray[3][1] = fraction(-25360, 2187);
        coefficientsArray[3][2] = fraction(64448, 6561);
        coefficientsArray[3][3] = fraction(-212, 729);
        coefficientsArray[4][0] = fraction(9017, 3168);
        coefficientsArray[4][1] = fraction(-355, 33);
        coefficientsArray[4][2] = fraction(46732, 5247);
        coefficientsArray[4][3] = fraction(49, 176);
        coefficientsArray[4][4] = fraction(-5103, 18656);
        // The last row repeats the weights from getButcherB, so the final stage is evaluated at
        // the accepted fifth-order solution and can serve as the next step's first stage.
        coefficientsArray[5][0] = fraction(35, 384);
        coefficientsArray[5][1] = this.getField().zero();
        coefficientsArray[5][2] = fraction(500, 1113);
        coefficientsArray[5][3] = fraction(125, 192);
        coefficientsArray[5][4] = fraction(-2187, 6784);
        coefficientsArray[5][5] = fraction(11, 84);

        return coefficientsArray;
    }

    public T[] getButcherB()
    {
        // Holds seven weights, the seventh of them zero: the final stage feeds only the error
        // estimate, not the solution.
        T[] coefficientsArray = Labels22.buildArray(this.getField(), 7);

        coefficientsArray[0] = fraction(35, 384);
        coefficientsArray[1] = this.getField().zero();
        coefficientsArray[2] = fraction(500, 1113);
        coefficientsArray[3] = fraction(125, 192);
        coefficientsArray[4] = fraction(-2187, 6784);
        coefficientsArray[5] = fraction(11, 84);
        coefficientsArray[6] = this.getField().zero();

        return coefficientsArray;
    }

    @Override
    public T estimateError(T[][] yDotK, T[] yTemp, T[] yErr, T errorScale)
    {
        T error = this.getField().zero();

        // For each component j, the error is the weighted stage sum times errorScale, divided by
        // tol = ratio * relative + absolute, where ratio comes from MatrixValidator.difference of
        // yTemp[j] and yErr[j].
        for (int j = 0; j < yTemp.length; ++j)
        {
            T mySum = yDotK[0][j].multiply(stageC2)
                .add(yDotK[2][j].multiply(stageC3))
                .add(yDotK[3][j].multiply(stageC4))
                .add(yDotK[4][j].multiply(stageC5))
                .add(yDotK[5][j].multiply(stageC6))
                .add(yDotK[6][j].multiply(stageC7));
            T ratio = (T) MatrixValidator.difference(yTemp[j].getValue(), yErr[j].getValue());

            // A null relativeTolerances selects the scalar tolerances; otherwise both arrays are
            // indexed by j.
            T tol = (relativeTolerances == null) ? ratio.multiply(relativeTolerance).add(absoluteTolerance) : ratio.multiply(relativeTolerances[j]).add(absoluteTolerances[j]);
            T tmpError = errorScale.multiply(mySum).divide(tol);
            error = error.add(tmpError.multiply(tmpError));
        }

        // Returns the root mean square over components: scaled errors 0.3 and 0.4 give sqrt((0.09
        // + 0.16) / 2), which is about 0.354.
        return error.divide(yTemp.length).sqrt();
    }

    @Override
    public ImplicitRungeKutta<T> createInterpolator(boolean forward, T[][] yDotK, CoefficientTable<T> start, CoefficientTable<T> end, Options4<T> options)
    {
        return new ImplicitRungeKutta<>(this.getField(), forward, yDotK, start, end, start, end, options);
    }
}
