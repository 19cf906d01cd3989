/*
 * Static helpers for smoothing a series of values: constant and linear fills, a search for the
 * LOESS bandwidth with the least squared error, and a LOESS smoothing that retries with a
 * bandwidth taken from the fitter's error message. The fill helpers overwrite and return the array
 * they are given. loessSmooth fits over indices instead of the given x positions, patches NaN
 * results with the previous value, and reports any failure in a dialog and the log.
 */
package solvazo;

import javax.swing.JOptionPane;

import unnamed.DialogHelper;
import unnamed.Labels;
import unnamed.LoessFitter;
import unnamed.LoessText;
import unnamed.MathUtils;

public class LoessSmoother {

    /**
     * Mean of squared differences over the length of actual. expected must be at least as long,
     * and an empty actual gives 0/0, which is NaN.
     */
    private static double meanSquaredError(double[] actual, double[] expected) {
        double error = 0.0;
        for (int i = 0; i < actual.length; ++i)
            error += (actual[i] - expected[i]) * (actual[i] - expected[i]);

        return error / actual.length;
    }

    /**
     * Sets every element to the mean plus offset, clamped to [0, 1]; e.g. {0.2, 0.4, 0.9} with
     * offset 0.6 gives a mean of 0.5, then 1.1, so all become 1.0.
     */
    public static double[] offsetAndClamp(double[] vals, double offset) {
        // get average
        double average = 0;
        for (int i = 0; i < vals.length; ++i) {
            average += vals[i];
        }
        average /= vals.length;
        // add offset and clamp to [0, 1]
        average += offset;
        if (average > 1.0) {
            average = 1.0;
        }
        else if (average < 0.0) {
            average = 0.0;
        }
        for (int i = 0 ; i < vals.length; ++i)
            vals[i] = average;

        return vals;
    }

    /**
     * Replaces the values with a straight line from the first to the last element; e.g. {2, ?, ?,
     * 8} gives a step of 6/3 = 2 and so {2, 4, 6, 8}. It needs at least two elements.
     */
    public static double[] fillLinear(double[] vals) {
        double minVal = vals[0];
        double maxVal = vals[vals.length - 1];
        double add = (maxVal - minVal) / (vals.length - 1);

        for (int i = 0 ; i < vals.length; ++i) {
            vals[i] = minVal + add * i;
        }

        return vals;
    }

    /**
     * Tries loessTestSteps + 1 evenly spaced bandwidths from 0.1 to 0.9 (4 steps give 0.1, 0.3,
     * 0.5, 0.7, 0.9) and keeps the fit with the least mean squared error against yVals. Ties keep
     * the smaller factor, and 0.1 is returned when every fit throws.
     */
    public static double selectSmoothingFactor(double[] xVals, double[] yVals, int loessTestSteps) {
        // try evenly spaced factors within a range and keep the one with the smallest error
        double minFactor = 0.1;
        double maxFactor = 0.9;

        double minError = Double.MAX_VALUE;
        double bestFactor = minFactor;
        double error, smoothFactor;
        for (int i = 0 ; i <= loessTestSteps; ++i) {
                smoothFactor = minFactor + ((double)i * (maxFactor - minFactor) / (double) loessTestSteps);
            try {
                LoessFitter served = new LoessFitter(smoothFactor, 2);

                final double[] servedY = served.smooth(xVals, yVals);
                error = meanSquaredError(yVals, servedY);

                if (error < minError) {
                    minError = error;
                    bestFactor = smoothFactor;
                }
            } catch (Exception e) {
                // might throw an exception on wrong bandwidth
            }
        }

        return bestFactor;
    }

    public static double[] loessSmooth(int sourceDuration, int[] xVals, double[] argYVals, double baseSmoothFactor) {
        boolean hadErrors = false;
        // Only the length of xVals is used, because the fit runs over positions 0..n-1.
        double[] generatedIntegers = new double[xVals.length];
        for (int i = 0; i < generatedIntegers.length; i++) {
            generatedIntegers[i] = i;
        }

        double[] yVals = argYVals;

        // The bandwidth is scaled by duration per value; e.g. base 0.2, duration 500 and 100
        // values give 0.2 * 5 = 1.0.
        double smoothFactor = baseSmoothFactor * ((double) sourceDuration / xVals.length);

        AppLogger.debugMessage("Loess Smoothing with smoothingFactor " + MathUtils.format((float) baseSmoothFactor) + ", smoothCorrFactor: " + MathUtils.format((float) sourceDuration / xVals.length) + ", bandwidth: " + MathUtils.format((float) smoothFactor));
        try {
            LoessFitter served = new LoessFitter(smoothFactor, 0, 0.00000000000000000001);
            yVals = served.smooth(generatedIntegers, yVals);
        } catch (Exception ex) {
            // On failure the bandwidth is recovered from the exception text, so the parsing below
            // depends on the exact layout of the message.
            final String exceptionString = ex.getMessage();

            int smallIndex = exceptionString.indexOf(LoessText.decode(""));
            int equalSignIndex = exceptionString.indexOf(Labels.decode(""));
            int bandwidthIndex = exceptionString.indexOf(LoessText.decode(""));
            if (smallIndex > -1 && equalSignIndex > -1) {
                // retry with the smallest bandwidth named in the error message
                String minBand = exceptionString.substring(smallIndex + 17, equalSignIndex - 1);
                // A margin of 0.001 keeps the retry just above the parsed minimum.
                smoothFactor = Double.parseDouble(minBand) + 0.001;

                try {
                    LoessFitter service = new LoessFitter(smoothFactor, 0, 0.00000000000000000001);
                    yVals = service.smooth(generatedIntegers, yVals);
                } catch (Exception exFinal) {
                    hadErrors = true;
                }
            } else {
                // Otherwise the parsed number becomes a divisor; bandwidth 1.0 and a parsed 3 give
                // 1.0 / 3.001, about 0.333. If nothing is parsed, no retry happens and yVals stays
                // the input.
                String minBand = "";
                if (bandwidthIndex > 0) {
                    minBand = exceptionString.substring(smallIndex + 8, exceptionString.length());
                } else {
                    smallIndex = exceptionString.indexOf(Labels.decode(""));
                    minBand = exceptionString.substring(smallIndex + 1, exceptionString.length() - 1);
                }

                if (!minBand.equals("")) {
                    double acBandwidth = smoothFactor;
                    smoothFactor = acBandwidth / (Double.parseDouble(minBand) + 0.001f);
                    try {
                        LoessFitter service = new LoessFitter(smoothFactor, 0, 0.00000000000000000001);
                        yVals = service.smooth(generatedIntegers, yVals);
                    } catch (Exception exFinal) {
                        AppLogger.debugMessage("Error when calculating loess smooth: " + exFinal.getMessage());
                        hadErrors = true;
                    }
                }
            }
        }

        // replace NaN values with the last valid value
        double lastVal = 0;
        // Leading NaNs become 0 because lastVal starts there; e.g. {NaN, 1, NaN, NaN, 4} becomes
        // {0, 1, 1, 1, 4}. When no fit succeeded, this writes into the caller's argYVals.
        for (int i = 0; i < yVals.length; ++i) {
            if (Double.isNaN(yVals[i])) {
                yVals[i] = lastVal;
                hadErrors = true;
            } else {
                lastVal = yVals[i];
            }
        }

        // Reached only when a retry failed or NaNs were patched; a failed first fit whose retry
        // works is not reported.
        if (hadErrors) {
            DialogHelper.showMessageDialog(SolvaZoMain.mainFrame, Messages.get(LoessText.decode("")),
                    Messages.get(Labels.decode("")), JOptionPane.ERROR_MESSAGE);
            AppLogger.logLine(LoessText.decode(""));
        }

        return yVals;
    }

    // XOR decoding, alternating two keys from the end of the string
    public static String decode(Object obj) {
        int unusedKey = (2 ^ 5) << 3;
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int alternateKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int index = length - 1;
        int lastKey = 5 << 4 ^ (2 ^ 5);
        while (index >= 0) {
            chars[index] = (char) (str.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (str.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * The same as offsetAndClamp with no offset: every element becomes the array mean, clamped to
     * [0, 1].
     */
    public static double[] flattenToAverage(double[] vals) {
        return offsetAndClamp(vals, 0.0);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String text) {
        return text;
    }
}
