/*
 * Holds a lookup table of unsigned 16-bit samples with a label. It can build a gamma-style table
 * or resample a table to a new length by linear interpolation. Samples live in short arrays and
 * are read back with & 0xffff, so a stored -1 means 65535. unscramble is a separate string helper
 * that XORs characters with two alternating keys.
 */
package unnamed;

public class ToneCurve {

    /**
     * The array is kept and returned as given, so changes made through getTable show in this
     * curve.
     */
    private short[] table;
    private String label;

    public ToneCurve(final short[] table, final String label) {
        this.table = table;
        this.label = label;
    }


    public short[] getTable() {
        return table;
    }

    public int getMaxValue() {
        // Treats the last entry as the maximum. An empty table throws
        // ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
        return table[table.length - 1] & 0xffff;
    }

    public String getLabel() {
        return label;
    }


    public ToneCurve resample(int numSamples) {
        // Returns this unchanged when there is no table or the length already matches.
        if (table == null || table.length == numSamples) {
            return this;
        }
        short[] newTable = new short[numSamples];

        // This is the ratio we advance in the original table at each step
        double ratio = (double) (table.length - 1) / (double) (newTable.length - 1);

        // The ratio maps the new first and last indices onto the old ones. Example: resampling 5
        // entries to 9 gives a ratio of 0.5, so i = 3 maps to old index 1.5 and yields the rounded
        // midpoint of table[1] and table[2].
        for (int i = 0; i < newTable.length; i++) {
            double oldIndex = ratio * i;
            int lowIndex = (int) Math.floor(oldIndex);
            int highIndex = lowIndex + 1;

            // Here goes interpolation between table[lowIndex] and table[highIndex]...
            double remainder = oldIndex - (double) lowIndex;

            // Linear interpolation
            int lowValue = table[lowIndex] & 0xffff;
            // highIndex runs past the end only at the final sample, where the remainder is zero,
            // so falling back to lowValue keeps the read in bounds.
            int highValue = highIndex < table.length ? table[highIndex] & 0xffff : lowValue;
            int val = lowValue + (int) Math.round((highValue - lowValue) * remainder);

            newTable[i] = (short) val;
        }

        return new ToneCurve(newTable, label + com.drew.imaging.jpeg.AUx.l(""));
    }

    /**
     * Inputs are i/65535 rather than i spread over numSamples, so the table spans 0..1 only when
     * numSamples is 65536. With 256 samples, the last entry is computed at 255/65535.
     */
    public static ToneCurve createGamma(final double gamma, final int numSamples) {
        short[] table = new short[numSamples];

        final int maxVal = 0xffff;
        for (int i = 0; i < table.length; i++) {
            double lin = ((double) i / (double) maxVal);
            double val;

            if (lin <= 0.018) {
                val = lin * gamma;
            } else {
                // For gamma 0.45 and lin 0.5, this gives 1.099 · 0.732 − 0.099 ≈ 0.705, stored as
                // about 46230.
                val = 1.099 * Math.pow(lin, gamma) - 0.099;
            }

            val *= (double) maxVal;

            // Only the upper end is clamped.
            if (val > maxVal) {
                val = maxVal;
            }

            // Casting a double to short truncates toward zero and keeps the low 16 bits, so
            // 65535.0 becomes -1, which reads back as 65535.
            table[i] = (short) val;
        }

        return new ToneCurve(table, FullScreenHelper.decode("") + gamma);
    }

    @Override
    public String toString() {
        if (table == null) {
            return FullScreenHelper.decode("") + label + com.drew.imaging.jpeg.AUx.l("");
        }

        return FullScreenHelper.decode("") + label + com.drew.imaging.jpeg.AUx.l("") + table.length + FullScreenHelper.decode("") + getMaxValue() + com.drew.imaging.jpeg.AUx.l("");
    }

    public static String unscramble(Object o) {
        String s = (String)o;
        int len = s.length();
        char[] chars = new char[len];
        int key = 4 << 4 ^ (3 << 2 ^ 1);
        int altKey = 5 << 4 ^ (2 ^ 5);
        // Walks from the end two characters at a time, XORing the character at i with key and the
        // one before it with altKey. An odd-length string ends with index 0 using key. A null or
        // non-String argument fails on the cast or on length.
        for(int i = len - 1; i >= 0; i--) {
            chars[i] = (char)(s.charAt(i) ^ key);
            if (--i < 0) {
                break;
            }
            chars[i] = (char)(s.charAt(i) ^ altKey);
        }
        return new String(chars);
    }
}
