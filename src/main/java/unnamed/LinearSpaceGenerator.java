/*
 * Produces evenly spaced values from 0 to 1, and offers a helper that passes a number through a
 * DecimalFormat and back.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class LinearSpaceGenerator
extends BaseCurve
implements VectorStore {
    @Override
    public void save(Vector vector) {
    }

    public double formatValue(double value) {
        DecimalFormat format = (DecimalFormat)NumberFormat.getInstance(new Locale(de.schlichtherle.xml.aux.l(""), StringTable.decode("")));
        format.applyPattern(de.schlichtherle.xml.aux.l(""));
        // Double.valueOf parses the formatted text, so it throws NumberFormatException if the
        // locale or pattern yields text that is not a Java number literal.
        return Double.valueOf(format.format(value));
    }

    @Override
    public Vector elementAt(int count) {
        Vector result = new Vector();
        // count = 5 gives step 0.25 and the values 0, 0.25, 0.5, 0.75, 1.0; count = 1 divides by
        // zero and yields a single NaN; count ≤ 0 yields an empty Vector.
        double step = 1.0 / (double)(count - 1);
        for (int i = 0; i < count; ++i) {
            double value = (double)i * step;
            result.add(value);
        }
        return result;
    }
}
