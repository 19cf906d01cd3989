package unnamed;

/**
 * Converts between text and Float: parse casts to String and applies Float.parseFloat, and format
 * applies Float.toString.
 */
public final class FloatConverter extends TypeConverter {
	@Override
	public Object parse(Object param1Object) {
		return
			Float.valueOf(Float.parseFloat((String)param1Object));
	}

	@Override
	public Object format(Object param1Object) {
		return
			Float.toString(((Float)param1Object).floatValue());
	}
}
