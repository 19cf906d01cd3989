package unnamed;

public class FloatHolder extends ValueHolder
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
