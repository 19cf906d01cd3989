/*
 * Converts between Boolean values and their text form, in both directions.
 */
package unnamed;

public final class BooleanStringConverter extends TypeConverter
{
	@Override
	public Object format( Object obj )
	{
		return ( (Boolean) obj ).toString();
	}

	@Override
	public Object parse( Object text )
	{
		return new Boolean( (String) text );
	}
}
