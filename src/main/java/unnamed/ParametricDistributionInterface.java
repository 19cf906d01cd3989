/*
 * Adds nothing to BaseUnivariateSolver typed on DensityFunction.
 */
package unnamed;

public interface ParametricDistributionInterface extends BaseUnivariateSolver<DensityFunction> {

}
