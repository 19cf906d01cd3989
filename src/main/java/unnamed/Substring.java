package unnamed;

/**
 * Evaluates a string, a 1-based start and a length at point (x, y), and returns that slice wrapped
 * in NumericValue2 or an error value.
 */
public final class Substring extends TernaryFunction {

    public Pixel evaluate(int x, int y, Pixel strExpr, Pixel startExpr, Pixel lengthExpr) {
        String strValue;
        int startPos;
        int len;
        try {
            strValue = ExpressionOps.evaluateString(strExpr, x, y);
            startPos = ExpressionOps.evaluateInt(startExpr, x, y);
            len = ExpressionOps.evaluateInt(lengthExpr, x, y);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        int startIx = startPos - 1;
        if (startIx < 0) {
            return ErrorValue.INVALID_ARGUMENT;
        }
        if (len < 0) {
            return ErrorValue.INVALID_ARGUMENT;
        }
        int strLen = strValue.length();
        if (len < 0 || startIx > strLen) {
            return new NumericValue2("");
        }
        // The end is clipped to the string. "hello" with start 4 and length 10 gives startIx 3,
        // endIx 5 and "lo". A start of 0 or a negative length gives INVALID_ARGUMENT.
        int endIx = Math.min(startIx+len, strLen);
        String result = strValue.substring(startIx, endIx);
        return new NumericValue2(result);
    }
}
