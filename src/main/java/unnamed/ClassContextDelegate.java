/*
 * Holds a ClassContext reference, stored at construction, inside a Tag2 implementation.
 */
package unnamed;

public final class ClassContextDelegate implements Tag2 {
	private ClassContext delegate;

	public ClassContextDelegate(ClassContext delegate) {
		this.delegate = delegate;
	}
}
