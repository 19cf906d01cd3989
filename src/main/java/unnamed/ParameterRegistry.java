/*
 * Builds and serves an ordered table of Metric descriptors, each holding keys, a name, a Color and
 * a min/max pair. The constructor appends 170 entries with explicit calls. Six loops then append
 * repeated groups: addGroupE first, then addGroupB, addGroupC or addGroupD (or nothing), then
 * addGroupA. An entry's position in the list is its index, and every getter looks entries up by
 * that index. getInstance lazily builds one shared registry with DEFAULT_SCALE. Lookup by name
 * goes through findByName, which ignores case, or indexOfName, which does not.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.photo.Photo2;

/**
 * Each Metric created here receives this registry as its owner through addEntry. Nothing in this
 * class removes or reorders entries, so an index handed out stays tied to the same Metric for the
 * life of the registry.
 */
public class ParameterRegistry {

	public static int SLOT_ZERO = 0;
	/**
	 * Passed by getInstance as the constructor argument when the shared registry is first built.
	 */
	public final static double DEFAULT_SCALE = 6.6;
	public final static double MIDDLE_VALUE = 5.7, DEFAULT_SIZE = 14.0;
	public static int SLOT_ONE = 1, SLOT_TWO = 2, SLOT_THREE = 3, SLOT_FOUR = 4, SLOT_FIVE = 5, SLOT_SIX = 6;

	/**
	 * Stays null until the first getInstance call creates the registry. A registry built directly
	 * with the public constructor is never stored here.
	 */
	private static ParameterRegistry instance = null;

	/**
	 * The position in this list is the index that every getter takes and that callers keep.
	 * addEntry is the only code in this class that adds to it.
	 */
	private ArrayList<Metric> entries;

	/**
	 * The first call runs the whole constructor, which makes several hundred addEntry calls. Every
	 * later call returns that same object.
	 */
	public static ParameterRegistry getInstance() {
		if (instance == null)
			instance = new ParameterRegistry(DEFAULT_SCALE);
		return instance;
	}

	/**
	 * Used by the for-each loops in findByName and toVector. It hands back the live list itself,
	 * not a copy.
	 */
	private ArrayList<Metric> getEntries() {
		return entries;
	}

	/**
	 * ArrayList.get throws IndexOutOfBoundsException for an index below 0 or not below getCount().
	 * The same holds for every index-based getter here except the special case in getDefaultValue
	 * and getBaseValue.
	 */
	public Metric getEntry(int index) {
		return entries.get(index);
	}

	public String getLabel(int index) {
		return entries.get(index).getLabel();
	}

	public String getDescription(int index) {
		return entries.get(index).getDescription();
	}

	/**
	 * One index bypasses the Metric: PhotoTableModel.dataColumnOffset plus Photo2.baseIndex, while
	 * SolvaZoMain.hasFirstItemName() is true. That index returns 10.0. For example, if that sum
	 * were 300, getDefaultValue(300) gives 10.0 while the flag holds and the stored Metric default
	 * otherwise. The test is evaluated on every call, so the answer follows the current state of
	 * hasFirstItemName(). The test runs before entries.get, so the special index answers even when
	 * no entry exists there.
	 */
	public double getDefaultValue (int index) {
		if (index == PhotoTableModel.dataColumnOffset + Photo2.baseIndex && SolvaZoMain.hasFirstItemName())
			return 10.0;
		return entries.get(index).getDefaultValue();
	}

    /**
     * Uses the same index and condition as getDefaultValue but answers -10.0. While the condition
     * holds, that index reports a default of 10.0 together with a base of -10.0. All other indices
     * read the Metric's own base value and are bounds-checked by entries.get.
     */
    public double getBaseValue( int index)
    {
        if (index == PhotoTableModel.dataColumnOffset + Photo2.baseIndex && SolvaZoMain.hasFirstItemName())
            return -10.0;
        return entries.get(index).getBaseValue();
    }


    public Color getColor(int index) {
		return entries.get(index).getColor();
	}

	/**
	 * Forwards to Metric.getType; this registry method's name differs from the Metric accessor it
	 * reads.
	 */
	public String getTypeName(int index) {
		return entries.get(index).getType();
	}

	public String getName( int index) {
		return entries.get( index).getName();
	}

    /**
     * Returns the first entry, in index order, whose name matches ignoring case, so with duplicate
     * names the lower index wins. An empty name makes the test fail for every entry, so the method
     * returns null. A null name throws NullPointerException from name.isEmpty() as soon as the
     * list has an entry.
     */
    public Metric findByName(String name) {
        for (Metric item : getEntries())
            if (!name.isEmpty() && item.getName().equalsIgnoreCase(name))
                return item;
        return null;
    }


	/**
	 * Right after construction this is 170 fixed entries plus 648 from the loops, 818 in all. Any
	 * later addEntry call raises it by one.
	 */
	public int getCount() {
		return entries.size();
	}

	public String getKey(int index) {
		return entries.get(index).getKey();
	}

    /**
     * Unlike findByName, this compares names with equals, so case must match. If two names differ
     * only in case, findByName can find one while indexOfName returns -1 for the other spelling.
     * An empty name or no match gives -1. A null name throws NullPointerException from
     * name.isEmpty().
     */
    public int indexOfName(String name) {
        for (int i = 0; i < entries.size(); ++i)
            if (!name.isEmpty() && entries.get( i).getName().equals(name))
                return i;
        return -1;
    }

    /**
     * The result is a new Vector in index order, so adding to it or removing from it leaves the
     * registry unchanged. Its elements are the same Metric objects the registry holds, so changes
     * made through them are shared.
     */
    public Vector<Metric> toVector() {
        Vector result= new Vector<Metric>();
        for (Metric item : getEntries())
            result.add( item);
        return result;
    }


    /**
     * Entry order is the contract here. Indices 0 to 169 come from the explicit calls and 170 to
     * 817 from the loops at the end. Inserting, removing or moving a call shifts every later
     * index, including whichever entry the special index in getDefaultValue and getBaseValue lands
     * on.
     */
    public ParameterRegistry(double sizeDefault) {

		// The list has to exist before the first addEntry call, because addEntry appends to it.
		entries = new ArrayList<Metric>();
		// Indices 0 to 3 share ColorPalette.SHADOW and a range whose min equals its max, 0.0 to
		// 0.0. Their name argument comes from Messages.get rather than being passed in directly.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), Messages.get(QueryKey.create("")),
                ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), Messages.get(QueryKey.create("")),
                ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), Messages.get(QueryKey.create("")),
                ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), Messages.get(QueryKey.create("")),
                ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, 0.0, 0.0);
		// Indices 4 and 5 use -5.0 to 5.0. These two, like several later calls, pass a plain
		// literal in the baseKey position instead of a derived key.
		addEntry(QueryKey.create(""), "", Messages.get(ArrayHashUtil.unscramble("")), QueryKey.create(""), Color.LIGHT_GRAY, -5.0, 5.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.HIGHLIGHT, -5.0, 5.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 0.0, 0.0);
		// Index 8 spans 0.0 to 20.0. Indices 9 to 12 are NEUTRAL entries of 0.0 to 1.0, and index
		// 13 spans -45.0 to 45.0.
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 20.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, 0.0, 1.0);
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.NEUTRAL, 0.0, 1.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, 0.0, 1.0);
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.NEUTRAL, 0.0, 1.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, -45.0, 45.0);
		// From index 14 each call is split over two lines. A min equal to max, as in 0.0 to 0.0,
		// gives a zero-width range.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), Color.LIGHT_GRAY, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, 0.0, 0.0);
		// Index 18 carries the widest span in the explicit part, 2000.0 to 50000.0.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, 2000.0, 50000.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.KEY, -150.0, 150.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, -150.0, 150.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.SHADOW, -50.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, 0.0, 100.0);
		// Indices 39 to 45 alternate -100.0 to 100.0 with narrower bands: 10.0–70.0, then
		// 20.0–80.0, then 30.0–90.0. Each band sits 10.0 above the one before.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, 10.0, 70.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, 20.0, 80.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, 30.0, 90.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.GREEN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.GREEN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.GREEN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.KEY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.KEY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.KEY, -100.0, 100.0);
		// Indices 70 to 81 repeat one three-entry pattern four times: CYAN 0.0 to 360.0, BASE 0.0
		// to 100.0, RED -100.0 to 100.0. The n-th triplet starts at index 70 + 3n for n from 0 to
		// 3; for n = 2 that is index 76.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, 0.0, 360.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, 0.0, 360.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, 0.0, 360.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.CYAN, 0.0, 360.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.HIGHLIGHT, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
                ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, 0.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""),
            ArrayHashUtil.unscramble(""), ColorPalette.RED, 0.0, 150.0);
		// From here each call sits on one line, starting at index 85 with the range 0.5 to 3.0.
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.5, 3.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.CYAN, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.CYAN, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.CYAN, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 1.0);
		// Indices 95 to 98 are zero-width, 0.0 to 0.0. They are followed by three entries of 0.0
		// to 200.0 at indices 99 to 101.
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 200.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 200.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 200.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.MIDTONE, -100.0, 100.0);
		// Index 105 spans -10.0 to 10.0 and index 106 spans 50.0 to 150.0, a range that does not
		// include zero.
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -10.0, 10.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 50.0, 150.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
        addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 0.0, 0.0);
        addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 0.0);
		// Indices 111 and 112 span -1.0 to 1.0, and index 114 spans 0.0 to 2000.0.
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, -1.0, 1.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, -1.0, 1.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(QueryKey.create(""), "", ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 2000.0);
		// Indices 115 to 129 are fifteen consecutive BASE entries, all with 0.0 to 0.0.
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.BASE, 0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.MIDTONE, -100.0, 100.0);
     	addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.MIDTONE, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.HIGHLIGHT, -100.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, -100.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, -100.0, 100.0);
		// Index 140 spans 0.0 to 3.0.
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 3.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.RED, 0.0, 100.0);
		// -0.0 equals 0.0 under ==, so these minimums act as 0.0 in ordinary comparisons.
		// Double.compare and Double.equals still tell the two values apart. Indices 142 to 144 are
		// zero-width, and index 145 spans -0.0 to 2.0.
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.PRIMARY, -0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.PRIMARY, -0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ColorPalette.HIGHLIGHT, -0.0, 0.0);
		addEntry(ArrayHashUtil.unscramble(""), "", QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.HIGHLIGHT, -0.0, 2.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, 0.0, 1.0);
		// Indices 154 to 159 are two triplets with the same ranges, 0.0–20.0, 0.0–90.0 and
		// 10.0–100.0. The first triplet uses KEY and the second uses MIDTONE.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.KEY, 0.0, 20.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.KEY, 0.0, 90.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.KEY, 10.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 0.0, 20.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 0.0, 90.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, 10.0, 100.0);
		// Index 160 spans 0.0 to 9.0, and index 161 is zero-width.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, 0.0, 9.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.RED, 0.0, 0.0);
		// The last eight explicit entries, indices 162 to 169, share -100.0 to 100.0. Each of them
		// uses a different palette color.
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.NEUTRAL, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BASE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.MIDTONE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.KEY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.BLUE, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.CYAN, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.PRIMARY, -100.0, 100.0);
		addEntry(QueryKey.create(""), ArrayHashUtil.unscramble(""), QueryKey.create(""), ArrayHashUtil.unscramble(""), ColorPalette.GREEN, -100.0, 100.0);
		// Each pass adds 36 entries: 25 from addGroupE, 5 from addGroupB and 6 from addGroupA.
		// Together they fill indices 170 to 313. Pass i starts at 170 + 36 × (i − 1); for i = 3
		// that is 242. All 36 entries of a pass share one Color from ColorPalette.colorAt(i) and
		// one name string.
		for (int i = 1; i <= 4; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i);
			String num = "" + i;
			// Group order inside a pass fixes each entry's offset. Within pass i = 1, the
			// addGroupB entries sit at 195 to 199 and the addGroupA entries at 200 to 205.
			addGroupE(colKey, num, col);
			addGroupB(colKey, num, col);
			addGroupA(colKey, num, col);
		}
		// Each pass adds 41 entries: 25, then 10 from addGroupD, then 6. The colors come from
		// colorAt(8) and colorAt(9), and the passes fill indices 314 to 395.
		for (int i = 1; i <= 2; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i + 7);
			String num = "" + i;
			addGroupE(colKey, num, col);
			addGroupD(colKey, num, col);
			addGroupA(colKey, num, col);
		}
		// These passes have no middle group, so each adds 31 entries. The colors come from
		// colorAt(10) and colorAt(11), and the passes fill indices 396 to 457.
		for (int i = 1; i <= 2; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i + 9);
			String num = "" + i;
			addGroupE(colKey, num, col);
			addGroupA(colKey, num, col);
		}
		// Uses the same colors as the first loop but takes addGroupC as the middle group. Each
		// pass adds 45 entries, filling indices 458 to 637; pass i = 2 starts at 503.
		for (int i = 1; i <= 4; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i);
			String num = "" + i;
			addGroupE(colKey, num, col);
			addGroupC(colKey, num, col);
			addGroupA(colKey, num, col);
		}
		// num is formed from i − 3, giving 5 and 6 here and 7 and 8 in the next loop, so the names
		// continue from the previous loop's 1 to 4. colKey and the color still use i. Indices 638
		// to 727.
		for (int i = 8; i <=9; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i);
			String num = "" + (i - 3);
			addGroupE(colKey, num, col);
			addGroupC(colKey, num, col);
			addGroupA(colKey, num, col);
		}
		// Same three groups as the two loops above, with colors colorAt(10) and colorAt(11).
		// Indices 728 to 817 close the table.
		for (int i = 10; i <=11; i++) {
			String colKey = "" + i + "";
			Color col = ColorPalette.colorAt(i);
			String num = "" + (i - 3);
			addGroupE(colKey, num, col);
			addGroupC(colKey, num, col);
			addGroupA(colKey, num, col);
		}
	}

	/**
	 * Appends 6 entries sharing the caller's key prefix, name and color: one of 0.0 to 5.0, four
	 * of 0.0 to 1.0, then a zero-width one. Every loop pass ends with this group, so these are the
	 * last six entries of each pass.
	 */
	private void addGroupA(String key, String name, Color color) {
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 5.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""),
                color, 0.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, 0.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 1.0);
		addEntry(key + "", ArrayHashUtil.unscramble(""), "" + name + "", QueryKey.create(""), color, 0.0, 0.0);
	}

	/**
	 * Appends 5 entries: one of -1.0 to 1.0, then four of -2.0 to 2.0. These are the same ranges
	 * as the first five entries of addGroupC and addGroupD.
	 */
	private void addGroupB(String key, String name, Color color) {
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
	}

	/**
	 * Appends 14 entries. First come the five of addGroupB's shape and four more of -2.0 to 2.0.
	 * Then come -180.0 to 180.0, 0.0 to 100.0, -100.0 to 100.0, -0.0 to 100.0, and a zero-width
	 * closing entry.
	 */
	private void addGroupC(String key, String name, Color color) {
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -180.0, 180.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, 0.0, 100.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -100.0, 100.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -0.0, 100.0);
		addEntry(key + "", QueryKey.create(""), "" + name + "", ArrayHashUtil.unscramble(""),
		            color, -0.0, 0.0);
	}

	/**
	 * Appends 10 entries. The five leading ranges match addGroupB and the five trailing ones match
	 * addGroupC. This is addGroupC's layout with four fewer -2.0 to 2.0 entries.
	 */
	private void addGroupD(String key, String name, Color color) {
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -2.0, 2.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -180.0, 180.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 100.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -100.0, 100.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -0.0, 100.0);
		addEntry(key + "", ArrayHashUtil.unscramble(""), "" + name + "", QueryKey.create(""),
		        color, -0.0, 0.0);
	}

	/**
	 * Appends 25 entries and runs first in every pass. The ranges are three of 0.0 to 1.0, one
	 * zero-width, seventeen of -1.0 to 1.0, then 0.0 to 360.0, 0.0 to 1.0, -1.0 to 1.0 and 0.0 to
	 * 100.0. This count of 25 is why a pass's middle group always starts at offset 25.
	 */
	private void addGroupE(String key, String name, Color color) {
		addEntry(key + "", QueryKey.create(""), "" + name + "", ArrayHashUtil.unscramble(""), color, 0.0, 1.0);
		addEntry(key + "", QueryKey.create(""), "" + name + "", ArrayHashUtil.unscramble(""), color, 0.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 1.0);
		addEntry(key + "", ArrayHashUtil.unscramble(""), "" + name + "", QueryKey.create(""), color, 0.0, 0.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, -1.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, 0.0, 360.0);
		addEntry(key + "", "", "" + name + "", ArrayHashUtil.unscramble(""), color, 0.0, 1.0);
		addEntry(key + "", "", "" + name + "", QueryKey.create(""), color, -1.0, 1.0);
		addEntry(key + "", ArrayHashUtil.unscramble(""), "" + name + "",
                QueryKey.create(""), color, 0.0, 100.0);
	}
	
	/**
	 * Both inputs are cast to int, which truncates toward zero. So 3.7 and 3.2 both become 3 and
	 * match, and -0.5 and 0.4 both become 0 and match. A second rule also treats any series of 10
	 * or more as matching a value that truncates to 6: series 12.3 with value 6.9 gives true. The
	 * rule is one-sided, so series 6.0 with value 12.0 gives false.
	 */
	public static boolean isSameIntegerBucket(double series, double value) {
		int seriesInt = (int) series;
		int valueInt = (int) value;
		if (seriesInt == valueInt)
			return true;
		if (seriesInt >= 10 && valueInt == 6)
			return true;
		return false;
	}

	/**
	 * Appends one Metric at the index equal to getCount() at call time and passes this registry in
	 * as its owner. The arguments go in the order key, baseKey, name, scaledKey, color, min, max,
	 * so the lower bound comes before the upper. Because the method is public, callers can extend
	 * the table after construction; existing indices do not move.
	 */
	public void addEntry(String key, String baseKey, String name, String scaledKey, Color color,
                         double min, double max) {
		entries.add(new Metric(this, key, baseKey, name, scaledKey, color,
				min, max));
	}
}
