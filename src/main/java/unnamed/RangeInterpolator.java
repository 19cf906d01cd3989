/*
 * Maps values from a source range onto a target range. A value becomes its fraction of the source
 * width. The TriFunction, which is LinearInterpolator unless replaced, receives 0, the target
 * width and that fraction, and the target minimum is added to its result. Both setters recompute
 * the stored width, so the ranges and widths always change together. For example, with source 0 to
 * 10, target 100 to 200 and value 2.5, the fraction is 0.25, and an interpolator returning the
 * start plus the fraction of the span would give 25 + 100 = 125.
 */
package unnamed;

public class RangeInterpolator {
    private Range targetRange;
    private TriFunction interpolator = new LinearInterpolator();
    private Range sourceRange;
    private double targetWidth;
    private double sourceWidth;

    public RangeInterpolator(double rangeFromMin, double rangeFromMax, double rangeToMin, double rangeToMax) {
        setSourceRange(rangeFromMin, rangeFromMax);
        setTargetRange(rangeToMin, rangeToMax);
    }

    public double getSourceMidpoint() {
        return (sourceRange.min + sourceRange.max) * 0.5;
    }

    public double interpolate(double value) {
        // The fraction and width are cast to float, so the results carry float precision. Values
        // outside the source range give fractions below 0 or above 1, and a zero source width
        // divides by zero.
        float inter = (float) ((value - sourceRange.min) / sourceWidth);
        return interpolator.apply(0, (float) targetWidth, inter) + targetRange.min;
    }

    public void setTargetRange(double min, double max) {
        targetRange = new Range(min, max);
        targetWidth = max - min;
    }

    public void setInterpolator(TriFunction interpolator) {
        this.interpolator = interpolator;
    }

    public Range getTargetRange() {
        return targetRange;
    }

    public Range getSourceRange() {
        return sourceRange;
    }

    /**
     * Maps the source midpoint through the current interpolator. This equals the target midpoint
     * only when the interpolator is linear.
     */
    public double mapMidpoint() {
        return interpolate(getSourceMidpoint());
    }

    public double getTargetMidpoint() {
        return (targetRange.min + targetRange.max) * 0.5;
    }

    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String decode(Object scrambled) {
        Object arg = scrambled;
        int mask = (3 ^ 5) << 4 ^ 1 << 1;
        String phrase = (String) arg;
        int mapSize = phrase.length();
        char[] entries = new char[mapSize];
        int evenKey = 2 ^ 5;
        int charLoc = mapSize - 1;
        int lastKey = (2 ^ 5) << 3 ^ 5;
        while (charLoc >= 0) {
            entries[charLoc] = (char) (phrase.charAt(charLoc) ^ lastKey);
            charLoc--;
            // Two characters are handled per pass, so this exit stops an odd-length string once
            // its first character is done.
            if (charLoc < 0) break;
            entries[charLoc] = (char) (phrase.charAt(charLoc) ^ evenKey);
            charLoc--;
        }
        return new String(entries);
    }

    public double interpolateClamped(double value) {
        // Same as interpolate, except that the fraction first goes through FloatUtils.clamp.
        float inter = FloatUtils.clamp((float) ((value - sourceRange.min) / sourceWidth));
        return interpolator.apply(0, (float) targetWidth, inter) + targetRange.min;
    }

    public void setSourceRange(double min, double max) {
        sourceRange = new Range(min, max);
        sourceWidth = max - min;
    }
}
