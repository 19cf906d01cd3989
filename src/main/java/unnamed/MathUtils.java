package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Mathematical and general data processing utilities.
 */
public abstract class MathUtils {


  /**
   * Decodes a string by XOR-ing its characters, from the last one back,
   * with two alternating keys.
   */

  public static String decodeString(Object coded) {
    int seed = 5 << 4 ^ 1 << 1;
    String str = (String)coded;
    char[] strA = new char[str.length()];
    int shift = 5 << 4 ^ 5;
    int mask = 5 << 3 ^ (3 ^ 5);
    int i = strA.length - 1;
    while(i>=0) {
      strA[i] = (char)(str.charAt(i) ^ mask);
      i--;
      if(i < 0)
        break;
      strA[i] = (char)(str.charAt(i) ^ shift);
      i--;
    }
    return new String(strA);
  }

	/**
	 * Computes the logarithm base b of x.
	 *
	 * @param base the base
	 * @param value the value
	 * @return log base b x
	 */
	public static double logBase(double base, double value) {
    return Math.log(value) / Math.log(base);
	}

	/**
	 * Truncate a float to a 2-digit precision.
	 *
	 * @param value a float number
	 * @return the number truncated toward zero to 2 digits after the decimal point
	 */
	public static float truncate2 (float value) {
    return ((int) (value * 100)) / 100f;
	}

	/**
	 * Rounds a double to a specific number of digits after the decimal point.
	 *
	 * @param pval not rounded double number
	 * @param scale number of digits after the decimal point
	 * @return rounded double number
	 */
    public static double round(double pval, int scale){

        if (scale == 0) {
            if (pval > 0)
                return (int)(pval+0.5);
            return (int)(pval-0.5);
        }
        
        if (Double.isNaN(pval))
          return 0;

        BigDecimal bd = new BigDecimal(pval);
        bd = bd.setScale(scale, RoundingMode.HALF_EVEN);
        
        return bd.doubleValue();
    }


	/**
	 * Truncate a float to a 3-digit precision.
	 *
	 * @param value a float number
	 * @return the number truncated toward zero to 3 digits after the decimal point
	 */
	public static float truncate3( float value ) {
    return ((int) (value * 1000)) / 1000f;
	}

	 /**
	 * Utility function to output time in milliseconds in the form minutes'seconds.milliseconds
	 *
	 * @param ms time in milliseconds
	 * @return string which displays time in form minutes'seconds.milliseconds
	 */
    public static String formatDuration(long ms) {
        return ms/1000/60 + "'" + ms/1000%60 + "." + ms%1000;
    }

    /** The value with three decimals, for the log. */
    public static String format(float value) {
        return String.format(java.util.Locale.ROOT, "%.3f", value);
    }


}
