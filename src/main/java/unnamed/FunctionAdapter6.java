package unnamed;

/**
 * 用于适配 {@link AdaptiveIntegrator} 到 {@link UnivariateFunction} 接口的适配器
 */
public class FunctionAdapter6 implements UnivariateFunction {
    /**
     * 外部 {@link AdaptiveIntegrator}.
     */
    public final AdaptiveIntegrator function;


    /**
     * 创建适配器。
     *
     * @param function 要包装的 {@link AdaptiveIntegrator}。
     */
    public FunctionAdapter6(final AdaptiveIntegrator function) {
        this.function = function;
    }

    /**
     * 所需的接口方法。此方法简单地调用被包装的对象。
     */
    public double evaluate(double arg) throws LocalizedArgumentException, SolverException {
        return function.evaluate(arg);
    }

}
