package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * The <code>ModeFunction</code> class returns the value that is most frequent in a list of numbers.
 * If several values are equally frequent, the one found first is returned.
 * </p>
 * <p>
 * An error value among the arguments is returned as the result. Blank, boolean and
 * <code>NumericValue2</code> entries inside a region are skipped; given directly they
 * cause a "not found" error.
 * If fewer than two numbers are found or no number repeats, {@link ErrorValue#ERROR} is returned.
 * </p>
 */

public final class ModeFunction implements CoordinateSelector {

  /**
   * Calculate the mode.
   *
   * @param numbers an input array with at least two elements.
   *                If not, a CodecException is thrown
   * @return the most frequent number in the input array
   * @throws CodecException is thrown if no mode can be determined.
   */

  public static double mode(double[] numbers) throws CodecException {

    if (numbers.length < 2) { throw new CodecException(ErrorValue.ERROR); }
    // the number of occurrences of each number
    int[] occurrences = new int[numbers.length];
    // every number occurs at least once
    Arrays.fill(occurrences, 1);
    // the number that appears most often
    double maxNumber = 0;
    // the number of occurrence of the number that appears the most often
    int maxCount = 0;
    // calculate number of occurrences
    for (int i = 0, len = numbers.length; i < len; i++) {
      for (int j = i + 1, len2 = numbers.length; j < len2; j++) {
        if (numbers[i] == numbers[j]) { occurrences[i]++; }
      }
    }

    for (int k = 0, len = occurrences.length; k < len; k++) {
      if (occurrences[k] > maxCount) {
        maxNumber = numbers[k];
        maxCount = occurrences[k];
      }
    }
    if (maxCount > 1) {
      // number found more than once
      return maxNumber;
    }
    else {
      throw new CodecException(ErrorValue.ERROR);
    }
  }

  /**
   * Computes the mode of all numbers found in the arguments.
   *
   * @param pixels the arguments to collect the numbers from
   * @param rowIndex    the row index
   * @param columnIndex the column index
   * @return the mode as a number value, or the error value if it cannot be determined
   */

  public Pixel select(
    Pixel[] pixels,
    int rowIndex,
    int columnIndex) {

    try {
      List vals = new ArrayList();

      for (int i = 0; i < pixels.length; i++) {
        collectValues(
          pixels[i],
          vals);
      }

      double[] valArray = new double[vals.size()];

      for (int i = 0; i < valArray.length; i++) {
        valArray[i] = ((Double) vals.get(i)).doubleValue();
      }
      return new NumberValue(mode(valArray));	
	}
	catch (CodecException ex) {
	  return ex.getErrorType();
	}
  }

  private final static void addValue(Pixel pixel, List<Double> vals, boolean error) throws CodecException {

    if (pixel instanceof ErrorValue) {
      throw new CodecException((ErrorValue)pixel);
    }
    else if (pixel == BlankValue.INSTANCE || pixel instanceof BooleanValue3 || pixel instanceof NumericValue2) {
      if (error) {
        throw CodecException.notFound();
      }
    }
    else if (pixel instanceof NumberValue) {
      NumberValue numVal = (NumberValue) pixel;
      vals.add(new Double(numVal.getValue()));
    }
    else {
      throw new RuntimeException(TextResources.decodeString("") + pixel.getClass().getName()
          + StringResources.decodeString(""));
    }
  }

  private final static void collectValues(Pixel pixel, List<Double> vals) throws CodecException {
    if (pixel instanceof Region) {
      Region reg = (Region) pixel;
      int w = reg.getWidth();
      int h = reg.getHeight();
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          Pixel v = reg.getPixel(y, x);
          addValue(v, vals, false);
        }
      }
    } else if (pixel instanceof ComplexValue) {
      ComplexValue cmplx = (ComplexValue)pixel;
      Pixel realV = cmplx.getValue();
      addValue(realV, vals, true);
    }
    else {
      addValue(pixel, vals, true);
    }
  }
}
