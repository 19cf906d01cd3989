/*
 * A serializable holder of integer statistics such as totals, extremes, counts, duplicates and
 * nulls, exposed through getters with no setters. readFrom is the static entry point that passes
 * an ImageInput to the private readFields of the given record.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

public final class StatsRecord implements Serializable {
    
    private int total;
    private int minimum;
    private int lowest;
    private int highest;
    private int count;
    private int sumOfSquares;
    private int uniqueCount;
    private int duplicates;
    private int anomalies;
    private int nulls;

    public static final int SERIAL_VERSION = 5_392_710;

    private void readFields(@Nonnull final ImageInput in) throws IOException {

    }

    public int getNulls() {
        return nulls;
    }

    public int getAnomalies() {
        return anomalies;
    }

    public int getLowest() {
        return lowest;
    }

    public int getTotal() {
        return total;
    }

    /**
     * info must be non-null, since this calls an instance method on it.
     */
    public static void readFrom(final StatsRecord info, final ImageInput reader) throws IOException {
        info.readFields(reader);
    }

    public int getSumOfSquares() {
        return sumOfSquares;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getHighest() {
        return highest;
    }

    public int getUniqueCount() {
        return uniqueCount;
    }

    public int getDuplicates() {
        return duplicates;
    }

    public int getCount() {
        return count;
    }
}
