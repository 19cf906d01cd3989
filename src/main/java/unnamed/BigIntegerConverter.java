/*
 * Converts between text and BigInteger: parse expects a decimal String, format returns the
 * number's decimal text.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerConverter extends TypeConverter {

  @Override
  public Object parse(Object arg) {
    return new BigInteger((String) arg);

  }

  @Override
  public Object format(Object arg) {
    return ((BigInteger) arg).toString();
  }


}
