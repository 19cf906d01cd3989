package unnamed;

public final class BooleanStringConverter extends TypeConverter
{
	@Override
	public Object toText( Object obj )
	{
		return ( (Boolean) obj ).toString();
	}

	@Override
	public Object fromText( Object text )
	{
		return new Boolean( (String) text );
	}
}
