package unnamed;

/**
 * The common type of the solvers and integrators that work on functions of type FUNC.
 */
public interface BaseUnivariateSolver<FUNC extends UnivariateFunction> {
}
