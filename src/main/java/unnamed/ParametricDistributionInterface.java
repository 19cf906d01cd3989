package unnamed;

public interface ParametricDistributionInterface extends Distribution<DensityFunction> {

}
