package unnamed;

/**
 * Converts Integers to Booleans (zero is false, anything else true) and Booleans back to 1 or 0.
 */
public final class IntBooleanConverter extends TypeConverter {

	@Override
	public Object parse(Object o) {
		// parse takes a Boolean and gives 1 or 0. Any other type throws ClassCastException.
		return ((Boolean) o).booleanValue() ? Integer.valueOf(1) : Integer.valueOf(0);
	}

	@Override
	public Object format(Object o) {
		// format takes an Integer, and any non-zero value, negative ones too, gives TRUE.
		return ((Integer) o).intValue() != 0 ? Boolean.TRUE : Boolean.FALSE;
	}
}
