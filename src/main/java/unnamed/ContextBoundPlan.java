package unnamed;

/**
 * 把委托对象的结果与上下文一起包装的 {@link DelegatingEvaluator}。
 */
public final class ContextBoundPlan extends DelegatingEvaluator {

    /**
     * The context.
     */
    public final MatrixType context;

    /**
     * 使用给定的委托对象和上下文创建实例。
     *
     * @param delegate 代理对象。
     * @param ctx      上下文。
     */
    public ContextBoundPlan(final Source delegate, final MatrixType ctx) {
        super(delegate);
        this.context = ctx;
    }

    @Override
    public QueryResult find(final QueryKey key) {
        return new ContextualResult(super.find(key), this.context);
    }
}
