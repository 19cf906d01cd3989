package unnamed;

import java.lang.reflect.Type;

/**
 * Gives the value that stands for a type (the source of a {@link DeferredValue}; that file names it Resolver, the name
 * of an unrelated spline estimator).
 */
public interface TypeResolver {

	Object resolve(Type type);
}
