/*
 * A Holder specialised for a float, which is boxed on the way in and unboxed by getValue.
 */
package unnamed;

public class FloatHolder extends Holder
{
	public FloatHolder(float t)
	{
		super(t);
	}

	public float getValue()
	{
		return (Float) value;
	}
}
