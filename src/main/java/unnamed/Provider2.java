/*
 * Declares a single method, get, returning a Handle2.
 */
package unnamed;

public interface Provider2 {

	public Handle2 get();
}
