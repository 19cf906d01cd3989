/*
 * Interface for a transform exposing a float value, scaling and tuple application.
 */
package unnamed;

public interface FloatTransform extends TransformBase {
	public abstract float getValue();

	public abstract Group scale(float factor);

	public abstract FloatTuple apply(FloatTuple tuple);
}
