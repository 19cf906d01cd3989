/*
 * Function of three float arguments that returns a float.
 */
package unnamed;

public interface TriFunction
{
	public float apply(float d, float e, float i);
}
