package unnamed;

/**
 * An optimizer of real functions of several variables that have a gradient.
 */
@Deprecated
public interface RecordSource extends Callback<DifferentiableObjective> {
}
