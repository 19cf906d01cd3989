/*
 * Counts how many values in an area match a criterion taken from a formula cell. evaluate resolves
 * the criterion through toValue, which turns the cell into a matcher. Numbers, booleans and error
 * codes become matchers directly. Text is split into a ValueScope prefix and a body, which is
 * tried as a boolean, then a number, then an error code, and finally kept as plain text. The count
 * comes from MathOps over a ComplexValue or a Region.
 */
package unnamed;

public final class FormulaValueParser extends BinaryOperator2 {
   /**
    * Resolution errors come back as their error cell, so they become an OffsetMatcher instead of
    * propagating. A blank cell returns null, and any other cell type throws RuntimeException.
    */
   public static ScalarOperator toValue(Pixel pixel, int line, int col) {
      Pixel cell = resolveCell(pixel, line, col);
      if (cell instanceof NumberValue) {
         return new ConstantValueMatcher(((NumberValue)cell).getValue(), ValueScope.DEFAULT);
      } else if (cell instanceof BooleanValue3) {
         return new BooleanValueMatcher(((BooleanValue3)cell).booleanValue(), ValueScope.DEFAULT);
      } else if (cell instanceof NumericValue2) {
         return parseCell((NumericValue2)cell);
      } else if (cell instanceof ErrorValue) {
         return new OffsetMatcher(((ErrorValue)cell).getCode(), ValueScope.DEFAULT);
      } else if (cell == BlankValue.INSTANCE) {
         return null;
      } else {
         throw new RuntimeException(MessageDecoder.decodeString("") + cell.getClass().getName() + com.drew.imaging.bmp.nuL.l(""));
      }
   }

   /**
    * The first letter picks which of the two literals to compare, ignoring case. Empty text or any
    * failed match gives null, not false.
    */
   public static Boolean parseBoolean(String value) {
      if (value.length() < 1) {
         return null;
      } else {
         switch (value.charAt(0)) {
            case 'F':
            case 'f':
               if (MessageDecoder.decodeString("").equalsIgnoreCase(value)) {
                  return Boolean.FALSE;
               }
               break;
            case 'T':
            case 't':
               if (com.drew.imaging.bmp.nuL.l("").equalsIgnoreCase(value)) {
                  return Boolean.TRUE;
               }
         }

         return null;
      }
   }

   private static ScalarOperator parseCell(NumericValue2 nv) {
      String value2 = nv.getStringValue();
      ValueScope kind = ValueScope.parse(value2);
      // The prefix is stripped before parsing, so only the body is tested, while the scope is kept
      // on the resulting matcher.
      value2 = value2.substring(kind.getPrefixLength());
      Boolean bval = parseBoolean(value2);
      if (bval != null) {
         return new BooleanValueMatcher(bval, kind);
      } else {
         Double val = Arithmetic.parseDouble(value2);
         if (val != null) {
            return new ConstantValueMatcher(val, kind);
         } else {
            ErrorValue ev = parseErrorValue(value2);
            return ev != null ? new OffsetMatcher(ev.getCode(), kind) : new StringValueMatcher(value2, kind);
         }
      }
   }

   private static ErrorValue parseErrorValue(String strVal) {
      // Only strings of at least 4 characters that start with '#' are compared with the known
      // codes. Anything else gives null, which makes parseCell fall back to a text matcher.
      if (strVal.length() >= 4 && strVal.charAt(0) == '#') {
         if (strVal.equals(MessageDecoder.decodeString(""))) {
            return ErrorValue.NULL_INTERSECTION;
         } else if (strVal.equals(com.drew.imaging.bmp.nuL.l(""))) {
            return ErrorValue.DIV_ZERO;
         } else if (strVal.equals(MessageDecoder.decodeString(""))) {
            return ErrorValue.VALUE_INVALID;
         } else if (strVal.equals(com.drew.imaging.bmp.nuL.l(""))) {
            return ErrorValue.REF_INVALID;
         } else if (strVal.equals(MessageDecoder.decodeString(""))) {
            return ErrorValue.NAME_INVALID;
         } else if (strVal.equals(com.drew.imaging.bmp.nuL.l(""))) {
            return ErrorValue.NUM_ERROR;
         } else {
            return strVal.equals(MessageDecoder.decodeString("")) ? ErrorValue.NA : null;
         }
      } else {
         return null;
      }
   }

   /**
    * firstRow and lastRow are passed to toValue as the row and column of the criterion cell. A
    * blank criterion yields zero without counting.
    */
   public Pixel evaluate(int firstRow, int lastRow, Pixel col, Pixel formulaCell) {
      ScalarOperator relValue = toValue(formulaCell, firstRow, lastRow);
      if (relValue == null) {
         return NumberValue.ZERO;
      } else {
         double value = this.toDouble(col, relValue);
         return new NumberValue(value);
      }
   }

   private static Pixel resolveCell(Pixel pixel, int row, int column) {
      try {
         return Arithmetic.resolve(pixel, row, (short)column);
      } catch (EvalException2 e) {
         return e.getErrorType();
      }
   }

   /**
    * Any operand other than the two area types throws IllegalArgumentException.
    */
   private double toDouble(Pixel pixel, ScalarOperator relPos) {
      if (pixel instanceof ComplexValue) {
         return MathOps.countMatches((ComplexValue)pixel, relPos);
      } else if (pixel instanceof Region) {
         return MathOps.countMatches((Region)pixel, relPos);
      } else {
         throw new IllegalArgumentException(MessageDecoder.decodeString("") + pixel.getClass().getName() + com.drew.imaging.bmp.nuL.l(""));
      }
   }
}
