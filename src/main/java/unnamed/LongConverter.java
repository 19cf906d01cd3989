package unnamed;

/**
 * Converts between text and Long: parse casts to String and applies Long.parseLong, and format
 * applies Long.toString.
 */
public final class LongConverter extends TypeConverter
{
	 @Override
	 public Object parse(Object paramObject)
	 {
		return
			Long.valueOf(Long.parseLong((String)paramObject));
	 }

	 @Override
	 public Object format(Object paramObject)
	 {
		return
			Long.toString(
			((Long)paramObject).longValue());
	 }
}
