package unnamed;

/**
 * An optimiser of vector functions that are given with their Jacobian ({@link Provider}).
 */
@Deprecated
public interface LegacyIntegrator extends ExtendedIntegrator<Provider> {
}
