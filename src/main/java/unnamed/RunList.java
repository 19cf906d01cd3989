package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A text with its formatting runs, kept sorted by their start; at most one run starts at a position. */
public final class RunList implements Comparable<RunList>, Cloneable {

    private String label;
    /**
     * Null until the first addRun and again after clear: the counts and getRun treat null as
     * empty, but runIterator returns null.
     */
    private List<FlagRun> runs;

    public RunList(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** The number of characters. */
    public int getSize() {
        return label.length();
    }

    public int getRunCount() {
        return runs == null ? 0 : runs.size();
    }

    /** The run at the index, or null. */
    public FlagRun getRun(int index) {
        if (runs == null || index < 0 || index >= runs.size()) {
            return null;
        }
        return runs.get(index);
    }

    /** Adds the run, in place of one that starts at the same position. */
    public void addRun(FlagRun run) {
        if (runs == null) {
            runs = new ArrayList<FlagRun>();
        }
        // Removing the run with the same start keeps at most one run per position.
        for (int i = 0; i < runs.size(); i++) {
            if (runs.get(i).getStart() == run.getStart()) {
                runs.remove(i);
                break;
            }
        }
        runs.add(run);
        // The new run is appended at the end, so the list is sorted again in FlagRun's own order.
        Collections.sort(runs);
    }

    /** The runs, in order, or null when there are none. */
    public Iterator<FlagRun> runIterator() {
        return runs == null ? null : runs.iterator();
    }

    /** Drops the formatting runs. */
    public void clear() {
        runs = null;
    }

    @Override
    public int compareTo(RunList that) {
        int result = label.compareTo(that.label);
        if (result != 0) {
            return result;
        }
        int size = getRunCount();
        if (size != that.getRunCount()) {
            // Run counts stay small, so the subtraction cannot overflow.
            return size - that.getRunCount();
        }
        for (int i = 0; i < size; i++) {
            // Both lists have the same non-zero count here, so neither runs list is null.
            result = runs.get(i).compareTo(that.runs.get(i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RunList)) {
            return false;
        }
        RunList other = (RunList) o;
        // Equality follows compareTo, so two lists are equal when their labels and all their runs
        // compare equal.
        return compareTo(other) == 0;
    }

    @Override
    public int hashCode() {
        // Equal lists always have equal labels, so hashing the label alone is consistent with
        // equals.
        return label.hashCode();
    }

    @Override
    public Object clone() {
        RunList copy = new RunList(label);
        if (runs != null) {
            // The copy gets its own list but shares the FlagRun objects with this one.
            copy.runs = new ArrayList<FlagRun>(runs);
        }
        return copy;
    }

    @Override
    public String toString() {
        return label;
    }
}
