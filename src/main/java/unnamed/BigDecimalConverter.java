/*
 * Converts BigDecimal values to text through toString and parses strings back through the
 * BigDecimal string constructor.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Converter for BigDecimal.
 */
public final class BigDecimalConverter extends TypeConverter {

	@Override
	public Object format(final Object value) {
		return ((BigDecimal) value).toString();
	}

	@Override
	public Object parse(final Object text) {
		return new BigDecimal((String) text);
	}
}
