package unnamed;

/**
 * A value that is worked out only when it is asked for.
 */
public interface Resolvable {

	Object resolve();
}
