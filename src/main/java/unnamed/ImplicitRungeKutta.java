/*
 * Supplies the coefficients a stepper needs to interpolate state and derivatives inside a step,
 * computed in the field type T. The constructor builds five weights and six corrections as exact
 * ratios in T. interpolate turns the normalized position num into polynomial factors, scales them
 * by these constants and by the step terms, and packs the state coefficients plus the derivative
 * coefficients into a CoefficientTable. create returns a new instance built from the given
 * arguments.
 */
package unnamed;

public class ImplicitRungeKutta<T extends Coordinate<T>> extends
        Integrator2<T> {

    /**
     * Weights applied to the interpolation terms
     */
    private final T weight1, weight2, weight3, weight4, weight5;

    /**
     * Coefficients applied to the last interpolation term
     */
    private final T correction1, correction2, correction3, correction4, correction5, correction6;

    /**
     * Creates a new instance and computes its coefficients
     */
    public ImplicitRungeKutta(MatrixFactory<T> create, boolean num, T[][] type, CoefficientTable<T> global, CoefficientTable<T> local, CoefficientTable<T> buffer, CoefficientTable<T> pos, Options4<T> other) {
        super(create, num, type, global, local, buffer, pos, other);
        // Constants are built from the field's identity so they carry T's arithmetic; weight1, for
        // example, is 1 × 35 / 384.
        T one = create.identity();
        weight1 = one.multiply(35.0).divide(384.0);
        weight2 = one.multiply(500.0).divide(1113.0);
        weight3 = one.multiply(125.0).divide(192.0);
        weight4 = one.multiply(-2187.0).divide(6784.0);
        weight5 = one.multiply(11.0).divide(84.0);
        // Each correction scales the cubic step term of interpolate, which is dxt in the first
        // branch and dxtdt2 in the second.
        correction1 = one.multiply(-12715105075.0).divide(11282082432.0);
        correction2 = one.multiply(87487479700.0).divide(32700410799.0);
        correction3 = one.multiply(-10690763975.0).divide(1880347072.0);
        correction4 = one.multiply(701980252875.0).divide(199316789632.0);
        correction5 = one.multiply(-1453857185.0).divide(822651844.0);
        correction6 = one.multiply(69997945.0).divide(29380423.0);
    }

    @Override
    public ImplicitRungeKutta<T> create(MatrixFactory<T> copy, boolean size,
            T[][] num, CoefficientTable<T> global, CoefficientTable<T> local,
            CoefficientTable<T> buffer, CoefficientTable<T> pos,
            Options4<T> other) {
        return new ImplicitRungeKutta<T>(copy, size, num, global, local, buffer, pos, other);
    }

    @Override
    public CoefficientTable<T> interpolate(Options4<T> opt, T window, T num, T nb, T dx) {
        // now is 1 in T. From it: sum = 1 - num, diff2 = 1 - 2num, num3 = num(2 - 3num) and sum3 =
        // 2num(num(2num - 3) + 1). For num = 0.5 these give 0.5, 0, 0.25 and 0.
        T now = window.getField().identity();
        T sum = now.subtract(num);
        T num2 = num.multiply(2);
        T diff2 = now.subtract(num2);
        T num3 = num.multiply(num.multiply(-3).add(2.0));
        T sum3 = num2.multiply(num.multiply(num2.subtract(3.0)).add(1.0));
        T[] o1, e1;
        // Points with num up to 0.5 combine relative to the previous state when one exists. All
        // others, including every point when no previous state is set, combine relative to the
        // current state.
        if (getPreviousState() != null && num.getReal() <= 0.5) {
            T dxn = nb;
            // Step terms: dxtdt = nb(1 - num), dxtdt2 = nb·num(1 - num) and dxt = nb·num(1 -
            // num)².
            T dxtdt = dxn.multiply(sum);
            T dxtdt2 = dxtdt.multiply(num);
            T dxt = dxtdt2.multiply(sum);
            T o1_dx = dxn.multiply(weight1).subtract(dxtdt.multiply(weight1.subtract(1.0)))
                    .add(dxtdt2.multiply(weight1.multiply(2).subtract(1.0))).add(dxt.multiply(correction1));
            // The second coefficient of each group is zero in both branches.
            T o1_curr = window.getField().zero();
            T o1_dxt = dxn.multiply(weight2).subtract(dxtdt.multiply(weight2)).add(dxtdt2.multiply(weight2.multiply(2)))
                    .add(dxt.multiply(correction2));
            T o1_dxtdt = dxn.multiply(weight3).subtract(dxtdt.multiply(weight3)).add(dxtdt2.multiply(weight3.multiply(2)))
                    .add(dxt.multiply(correction3));
            T o1_dxtdt2 = dxn.multiply(weight4).subtract(dxtdt.multiply(weight4)).add(dxtdt2.multiply(weight4.multiply(2)))
                    .add(dxt.multiply(correction4));
            T o1_dxt2 = dxn.multiply(weight5).subtract(dxtdt.multiply(weight5)).add(dxtdt2.multiply(weight5.multiply(2)))
                    .add(dxt.multiply(correction5));
            // The last state coefficient uses only the sixth correction, minus the quadratic step
            // term.
            T o1_buf = dxt.multiply(correction6).subtract(dxtdt2);

            // The derivative coefficients depend on num alone and are identical in both branches;
            // only the state coefficients use nb or dx.
            T e1_dx = weight1.subtract(diff2.multiply(weight1.subtract(1.0))).add(num3.multiply(weight1.multiply(2).subtract(1.0)))
                    .add(sum3.multiply(correction1));
            T e1_curr = window.getField().zero();
            T e1_dxt = weight2.subtract(diff2.multiply(weight2)).add(num3.multiply(weight2.multiply(2))).add(sum3.multiply(correction2));
            T e1_dxtdt = weight3.subtract(diff2.multiply(weight3)).add(num3.multiply(weight3.multiply(2))).add(sum3.multiply(correction3));
            T e1_dxtdt2 = weight4.subtract(diff2.multiply(weight4)).add(num3.multiply(weight4.multiply(2)))
                    .add(sum3.multiply(correction4));
            T e1_dxt2 = weight5.subtract(diff2.multiply(weight5)).add(num3.multiply(weight5.multiply(2))).add(sum3.multiply(correction5));
            T e1_buf = sum3.multiply(correction6).subtract(num3);
            o1 = combinePreviousState(o1_dx, o1_curr, o1_dxt, o1_dxtdt, o1_dxtdt2, o1_dxt2,
                    o1_buf);
            e1 = combineDerivatives(e1_dx, e1_curr, e1_dxt, e1_dxtdt, e1_dxtdt2, e1_dxt2,
                    e1_buf);
        } else {
            // Here the step terms come from dx: dxn = -dx, dxtdt = dx·num, dxt = dx·num² and
            // dxtdt2 = dx·num²(1 - num), so dxt and dxtdt2 swap roles against the first branch.
            T dxn = dx.negate();
            T dxtdt = dx.multiply(num);
            T dxt = dxtdt.multiply(num);
            T dxtdt2 = dxt.multiply(sum);

            T o1_dx = dxn.multiply(weight1).subtract(dxtdt.multiply(weight1.subtract(1.0)))
                    .add(dxt.multiply(weight1.multiply(2).subtract(1.0))).add(dxtdt2.multiply(correction1));
            T o1_curr = window.getField().zero();
            T o1_dxt = dxn.multiply(weight2).subtract(dxtdt.multiply(weight2)).add(dxt.multiply(weight2.multiply(2)))
                    .add(dxtdt2.multiply(correction2));
            T o1_dxtdt = dxn.multiply(weight3).subtract(dxtdt.multiply(weight3)).add(dxt.multiply(weight3.multiply(2)))
                    .add(dxtdt2.multiply(correction3));
            T o1_dxtdt2 = dxn.multiply(weight4).subtract(dxtdt.multiply(weight4)).add(dxt.multiply(weight4.multiply(2)))
                    .add(dxtdt2.multiply(correction4));
            T o1_dxt2 = dxn.multiply(weight5).subtract(dxtdt.multiply(weight5)).add(dxt.multiply(weight5.multiply(2)))
                    .add(dxtdt2.multiply(correction5));
            T o1_buf = dxtdt2.multiply(correction6).subtract(dxt);

            T e1_dx = weight1.subtract(diff2.multiply(weight1.subtract(1.0))).add(num3.multiply(weight1.multiply(2).subtract(1.0)))
                    .add(sum3.multiply(correction1));
            T e1_curr = window.getField().zero();
            T e1_dxt = weight2.subtract(diff2.multiply(weight2)).add(num3.multiply(weight2.multiply(2))).add(sum3.multiply(correction2));
            T e1_dxtdt = weight3.subtract(diff2.multiply(weight3)).add(num3.multiply(weight3.multiply(2))).add(sum3.multiply(correction3));
            T e1_dxtdt2 = weight4.subtract(diff2.multiply(weight4)).add(num3.multiply(weight4.multiply(2)))
                    .add(sum3.multiply(correction4));
            T e1_dxt2 = weight5.subtract(diff2.multiply(weight5)).add(num3.multiply(weight5.multiply(2))).add(sum3.multiply(correction5));
            T e1_buf = sum3.multiply(correction6).subtract(num3);
            // Same grouping as the first branch, but combined through combineCurrentState.
            o1 = combineCurrentState(o1_dx, o1_curr, o1_dxt, o1_dxtdt, o1_dxtdt2, o1_dxt2,
                    o1_buf);
            e1 = combineDerivatives(e1_dx, e1_curr, e1_dxt, e1_dxtdt, e1_dxtdt2, e1_dxt2,
                    e1_buf);
        }
        // The table pairs the state coefficients o1 with the derivative coefficients e1 for the
        // given window.
        return new CoefficientTable<T>(window, o1, e1);
    }

}
