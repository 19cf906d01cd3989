/*
 * Holds an ordered list of Photo2 frames behind this object's lock, with the sequence's
 * properties, settings, markers and mask state, and also the table values, flags and develop
 * values of a single frame. List methods synchronize on the instance, and iterator hands out a
 * copy, so callers can loop while a loader thread inserts or moves frames under
 * synchronized(photos). The dirty state joins the sequence's own flag with each frame's
 * needsRewrite. Keyframes are frames holding FLAG_KEYFRAME; the count, search and segment methods
 * walk the list by that flag.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import unnamed.BoxedValue;
import unnamed.CodedException;
import unnamed.MetadataBlock;
import unnamed.MetadataFactory;
import unnamed.PhotoData;
import unnamed.PhotoProperties;
import unnamed.SequenceSettings;

/**
 * A time-lapse sequence: its frames ({@link Photo2}) in order, with the sequence's own properties. The code also
 * reaches a single frame through this type, so the frame's table values, flags and develop values are read here too:
 * for a sequence they are those of no frame, a {@link Photo2} holds its own.
 */
public class Photo implements Iterable<Photo2> {

	/** Flag of a keyframe. */
	public static final int FLAG_KEYFRAME = 4;

	/** Columns of the white balance settings the develop editor sets (ParameterRegistry's group of them, 17 to 21). */
	public static final int WB_MODE = 17;
	public static final int TEMPERATURE = 18;
	public static final int TINT = 19;
	public static final int TEMPERATURE_OFFSET = 20;
	public static final int TINT_OFFSET = 21;

	/**
	 * Guarded by this object's monitor; subclass or package code reaching it directly has to take
	 * the same lock.
	 */
	protected final ArrayList<Photo2> photos = new ArrayList<Photo2>();

	private final PhotoProperties properties = new PhotoProperties();
	/**
	 * The settings are built over the same properties object, and loadProperties pushes each
	 * reload into them.
	 */
	private final SequenceSettings settings = new SequenceSettings(properties);
	private final SequenceMarkers markers = new SequenceMarkers(this);
	private final WorkflowState selectionState = new WorkflowState();

	/**
	 * 0 means no mask flag (hasMaskFlag); applyMasks copies this version onto every frame.
	 */
	private int maskVersion;
	private int variant = 1;
	private boolean dirty;
	private boolean maskEnabled = true;
	private boolean usingDefaults;
	private boolean helperPending;
	private boolean complete;
	private File referenceFile;
	private File first;

	// the frame values: table columns, flags, develop values
	protected Object[] values;
	/**
	 * Bit flags; FLAG_KEYFRAME is bit 4.
	 */
	protected int flags;
	protected PhotoData data;
	protected boolean dataLoaded;
	protected Double exposure;
	protected Double luminance;
	protected Double referenceLuminance;
	protected Double smoothedLuminance;
	protected BoxedValue deviation;
	protected double offset;
	protected Integer savedTemperature;
	protected Integer savedTint;
	protected Integer savedTemperatureOffset;
	protected Integer savedTintOffset;
	protected Double firstSpecialValue;
	protected Double secondSpecialValue;
	protected Double thirdSpecialValue;

	public Photo() {
		// An empty values array makes isLoaded false and isLocked true, and getValue returns null
		// for every column.
		this.values = new Object[0];
	}

	public Photo(int maskVersion) {
		this();
		this.maskVersion = maskVersion;
	}

	/** A sequence holding the frames of another as they stand now (an export works on it). */
	public Photo(Photo source) {
		this(source.getMaskVersion());
		// Copying under the source's lock gives a consistent snapshot even while a loader reorders
		// it; the frames themselves are shared and setPhotoList is not called, so they stay tied
		// to the source.
		synchronized (source) {
			photos.addAll(source.photos);
		}
		// Only first and referenceFile carry over besides the mask version; properties, markers,
		// flags and dirty state start fresh.
		this.first = source.first;
		this.referenceFile = source.referenceFile;
	}

	/**
	 * A frame made from one row of table values.
	 */
	public Photo(Object[] row) {
		// The clone is shallow: later writes to the caller's array don't reach the frame, but
		// objects inside it are shared.
		this.values = row == null ? new Object[0] : row.clone();
	}

	// ------------------------------------------------------------------ the sequence

	public synchronized void add(Photo2 photo) {
		photos.add(photo);
		// Both add methods tie the frame back to this sequence; remove does not undo that.
		photo.setPhotoList(this);
	}

	/** Puts the frame at the index of the sequence. */
	public synchronized void add(int index, Photo2 photo) {
		// The index may equal size to append; outside 0 to size ArrayList throws
		// IndexOutOfBoundsException.
		photos.add(index, photo);
		photo.setPhotoList(this);
	}

	public synchronized Photo2 get(int index) {
		return photos.get(index);
	}

	public synchronized int size() {
		return photos.size();
	}

	public synchronized boolean isEmpty() {
		return photos.isEmpty();
	}

	public synchronized Photo2 remove(int index) {
		return photos.remove(index);
	}

	@Override
	public synchronized Iterator<Photo2> iterator() {
		// The copy is taken under the lock, so the loop sees the frames as they stood then and
		// never throws for a change made meanwhile.
		return new ArrayList<Photo2>(photos).iterator();
	}

	public synchronized int indexOf(Photo photo) {
		return photos.indexOf(photo);
	}

	public PhotoProperties getProperties() {
		return properties;
	}

	public void loadProperties(FileInputStream in) throws IOException {
		// Clearing first keeps keys absent from the new file from surviving the previous load.
		properties.clear();
		properties.load(in);
		settings.loadSettings(properties);
	}

	/** The sequence's own named values, beside its properties file. */
	public MetadataBlock getMetadata() {
		return properties;
	}

	public SequenceSettings getSettings() {
		return settings;
	}

	public SequenceMarkers getMarkers() {
		return markers;
	}

	public WorkflowState getSelectionState() {
		return selectionState;
	}

	public void resetProperties() {
		properties.clear();
	}

	public int getVariant() {
		return variant;
	}

	public int getMaskVersion() {
		return maskVersion;
	}

	public void setMaskVersion(int maskVersion) {
		this.maskVersion = maskVersion;
	}

	public boolean hasMaskFlag() {
		return maskVersion != 0;
	}

	public void enableMask() {
		maskEnabled = true;
	}

	public void disableMask() {
		maskEnabled = false;
	}

	public boolean isMaskEnabled() {
		return maskEnabled;
	}

	public synchronized void applyMasks() {
		for (Photo2 photo : photos) {
			photo.setMaskVersion(maskVersion);
		}
	}

	public synchronized void removeMasks() {
		for (Photo2 photo : photos) {
			// resetMask is given this sequence and false for each frame in turn, under the lock.
			photo.resetMask(this, false);
		}
	}

	public int readMaskVersion(File folder) {
		// The key is the folder's name; a value such as " 3 " trims to 3, while a missing or
		// non-number value keeps the current version.
		String version = properties.getProperty("" + folder.getName());
		if (version != null) {
			try {
				maskVersion = Integer.parseInt(version.trim());
			} catch (NumberFormatException e) {
				// keep the version in use
			}
		}
		return maskVersion;
	}

	public boolean isDirty() {
		// The own flag is checked without the lock; after it, any frame needing a rewrite keeps
		// the sequence dirty, so setDirty(false) or finishUpdate alone doesn't clear it while a
		// frame still needs one.
		if (dirty) return true;
		synchronized (this) {
			for (Photo2 photo : photos) {
				if (photo.needsRewrite()) return true;
			}
		}
		return false;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean needsRewrite() {
		return isDirty();
	}

	public void finishUpdate() {
		dirty = false;
	}

	public void finishLoading() {
		// Set once here; nothing in this class clears it.
		complete = true;
	}

	public boolean isFolderComplete() {
		return complete;
	}

	/**
	 * isValid, isActive and isVisible all mean the same: at least one frame.
	 */
	public boolean isValid() {
		return !isEmpty();
	}

	public boolean isActive() {
		return !isEmpty();
	}

	public boolean isEnabled() {
		return maskEnabled;
	}

	public boolean isVisible() {
		return !isEmpty();
	}

	public boolean isSingle() {
		return size() == 1;
	}

	public boolean isFast() {
		// True unless setUsingDefaults(true) was called.
		return !usingDefaults;
	}

	public boolean isChanged() {
		return isDirty();
	}

	public boolean isVirtual() {
		// The copy constructor carries both fields over, so a copy of a non-virtual sequence is
		// not virtual.
		return first == null && referenceFile == null;
	}

	public void setUsingDefaults(boolean usingDefaults) {
		this.usingDefaults = usingDefaults;
	}

	public void setHelperPending(boolean helperPending) {
		this.helperPending = helperPending;
	}

	public void setReferenceFile(File referenceFile) {
		this.referenceFile = referenceFile;
	}

	public void setFirst(File first) {
		this.first = first;
	}

	public String getSequenceType() {
		// The type is the first frame's extension, the text after its last dot: "IMG_0001.CR2"
		// gives "CR2", a name without a dot gives "".
		if (isEmpty()) return "";
		File file = get(0).getSourceFile();
		if (file == null) return "";
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public synchronized Photo2 getLastPhoto() {
		return photos.isEmpty() ? null : photos.get(photos.size() - 1);
	}

	public synchronized int[] getIndices() {
		int[] result = new int[photos.size()];
		for (int i = 0; i < result.length; i++) result[i] = i;
		return result;
	}

	public synchronized int[] getSelectedIndices() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < photos.size(); i++) {
			// Selection is read from each frame's isSelected, which in this class is the keyframe
			// flag.
			if (photos.get(i).isSelected()) list.add(i);
		}
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) result[i] = list.get(i);
		return result;
	}

	/** The frames of the given rows, as a list of their own. */
	public PhotoList selectRows(int[] rows) {
		PhotoList selection = new PhotoList(this);
		synchronized (this) {
			for (int row : rows) {
				// Rows outside the list are skipped without error.
				if (row >= 0 && row < photos.size()) selection.add(photos.get(row));
			}
		}
		return selection;
	}

	/** Number of frames holding the flag. */
	public synchronized int countMatching(int flag) {
		int count = 0;
		for (Photo2 photo : photos) {
			if (photo.hasFlag(flag)) count++;
		}
		return count;
	}

	/** Number of keyframes of the given kind. */
	public synchronized int countPoints(int type) {
		int count = 0;
		for (Photo2 photo : photos) {
			if (photo.isKeyframe(type)) count++;
		}
		return count;
	}

	/** Number of keyframes of the given kind. */
	public synchronized int countReferences(int type) {
		// The same count as countPoints.
		return countPoints(type);
	}

	/** Number of keyframes of the given kind. */
	public synchronized int countValues(int type) {
		return countPoints(type);
	}

	/** The first keyframe of the given kind. */
	public synchronized Photo2 getReference(int type) {
		for (Photo2 photo : photos) {
			// The first in sequence order; null when no frame is a keyframe of the type.
			if (photo.isKeyframe(type)) return photo;
		}
		return null;
	}

	public synchronized boolean hasField(int column) {
		for (Photo2 photo : photos) {
			if (photo.getValue(column) != null) return true;
		}
		return false;
	}

	public synchronized void clearField(int column) {
		for (Photo2 photo : photos) {
			photo.setValue(column, null);
		}
	}

	/** Whether all keyframes of the given kind hold the same value in the column. */
	public synchronized boolean isUniform(int column, int type) {
		Photo2 reference = getReference(type);
		for (Photo2 photo : photos) {
			Object v = photo.getValue(column);
			// With no keyframe of the type, reference is null but never read, since the keyframe
			// test fails first, and the result is true.
			if (photo.isKeyframe(type) && (v == null ? reference.getValue(column) != null : !v.equals(reference.getValue(column)))) return false;
		}
		return true;
	}

	/** Whether no frame holds a value of its own in the column: all hold the same one. */
	public synchronized boolean isDefault(int column) {
		for (Photo2 photo : photos) {
			Object v = photo.getValue(column);
			// Every frame is compared with the first, null matching null; an empty sequence gives
			// true without reaching get(0).
			if (v == null ? photos.get(0).getValue(column) != null : !v.equals(photos.get(0).getValue(column))) return false;
		}
		return true;
	}

	/** A column is locked when its range is empty: it holds no value to set or interpolate. */
	public boolean isLocked(int column) {
		unnamed.ParameterRegistry registry = unnamed.ParameterRegistry.getInstance();
		// Columns outside the registry count as locked.
		if (column < 0 || column >= registry.getCount()) return true;
		// Locked when the registry's base value equals its default value for the column.
		return registry.getBaseValue(column) == registry.getDefaultValue(column);
	}

	/** The largest value of the column, -1 when it holds none. */
	public synchronized double getColumnMax(int column) {
		double max = -1;
		for (Photo2 photo : photos) {
			Object v = photo.getValue(column);
			// Values that aren't numbers are skipped; an empty sequence or one with no numbers
			// gives -1.
			if (v instanceof Number) max = Math.max(max, ((Number) v).doubleValue());
		}
		return max;
	}

	public synchronized ReferencePoints getCommonReferencePoints() {
		ReferencePoints common = null;
		for (Photo2 photo : photos) {
			ReferencePoints points = photo.getCrop();
			// The first frame's crop becomes the common one; the first frame that differs gives
			// empty points at once.
			if (common == null) common = points;
			else if (!common.sameAs(points)) return new ReferencePoints();
		}
		return common == null ? new ReferencePoints() : common;
	}

	public int getReferenceMode() {
		// 1 when the common points are selected, 0 otherwise, including when the frames differ.
		return getCommonReferencePoints().isSelected() ? 1 : 0;
	}

	public synchronized Object[] getSeriesA() {
		Object[] result = new Object[photos.size()];
		// Entries are null for frames not yet measured; the hasSeries methods report whether any
		// entry is non-null.
		for (int i = 0; i < result.length; i++) result[i] = photos.get(i).getLuminance();
		return result;
	}

	public synchronized Object[] getSeriesB() {
		Object[] result = new Object[photos.size()];
		for (int i = 0; i < result.length; i++) result[i] = photos.get(i).getSmoothedLuminance();
		return result;
	}

	public synchronized Object[] getSeriesC() {
		Object[] result = new Object[photos.size()];
		for (int i = 0; i < result.length; i++) result[i] = photos.get(i).getReferenceLuminance();
		return result;
	}

	public boolean hasSeriesA() {
		return hasAny(getSeriesA());
	}

	public boolean hasSeriesB() {
		return hasAny(getSeriesB());
	}

	public boolean hasSeriesC() {
		return hasAny(getSeriesC());
	}

	public boolean hasDataCurve() {
		// Only series A and B count toward a data curve, not the reference series C.
		return hasSeriesA() || hasSeriesB();
	}

	private static boolean hasAny(Object[] series) {
		for (Object o : series) {
			if (o != null) return true;
		}
		return false;
	}

	public void reload() {
		synchronized (this) {
			for (Photo2 photo : photos) {
				// Each frame reloads its properties before load, all under the sequence's lock.
				photo.reloadProperties(this);
				photo.load();
			}
		}
	}

	public PhotoList getSegment(int row) {
		PhotoList segment = new PhotoList(this);
		synchronized (this) {
			// A keyframe at row stops the backward walk at once, and index 0 stops it even when
			// not a keyframe.
			int start = row;
			while (start > 0 && !photos.get(start).hasFlag(FLAG_KEYFRAME)) start--;
			// The forward walk starts past row, so a keyframe at row still reaches the next one:
			// with keyframes at 2 and 6, row 2 or row 4 gives frames 2 to 6.
			int end = row + 1;
			while (end < photos.size() && !photos.get(end).hasFlag(FLAG_KEYFRAME)) end++;
			// With no keyframe after row, end reaches size and the segment runs to the last frame.
			for (int i = start; i < Math.min(end + 1, photos.size()); i++) segment.add(photos.get(i));
		}
		return segment;
	}

	public Photo getSequence() {
		return this;
	}

	public synchronized boolean hasKeyframes() {
		return countMatching(FLAG_KEYFRAME) > 0;
	}

	public synchronized Integer findNextKeyframe(int row) {
		// Strictly after row; null when none follows.
		for (int i = row + 1; i < photos.size(); i++) {
			if (photos.get(i).hasFlag(FLAG_KEYFRAME)) return i;
		}
		return null;
	}

	public synchronized Integer findPreviousKeyframe(int row) {
		// Strictly before row, with row clamped to the size, so a row past the end searches from
		// the last frame.
		for (int i = Math.min(row, photos.size()) - 1; i >= 0; i--) {
			if (photos.get(i).hasFlag(FLAG_KEYFRAME)) return i;
		}
		return null;
	}

	public static int indexOfSetting(String name) {
		return unnamed.ParameterRegistry.getInstance().indexOfName(name);
	}

	// ------------------------------------------------------------------ a frame, as the table sees it

	public Object getValue(int column) {
		return column >= 0 && column < values.length ? values[column] : null;
	}

	public void setValue(int column, Object value) {
		if (column < 0) return;
		// The array grows to exactly column + 1 with nulls in the new slots: a length of 3 and
		// setValue(5, x) give length 6, slots 3 and 4 null. A negative column is ignored.
		if (column >= values.length) {
			Object[] grown = new Object[column + 1];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
		values[column] = value;
	}

	public Object[] getValues() {
		// The live array is returned, so writes through it change the frame, and a later grow in
		// setValue replaces it.
		return values;
	}

	public Object getParameterValue(int column) {
		return getValue(column);
	}

	public void setParameterValue(int column, Object value) {
		setValue(column, value);
	}

	public Class getColumnClass(int column) {
		// The selected column is Boolean, column 2 and the special columns are Double, other
		// columns below the data offset are Object, and data columns take the class of the value
		// at column minus the offset, Double when it is empty.
		if (column == solvazo.PhotoTableModel.COLUMN_SELECTED) return Boolean.class;
		if (column == solvazo.PhotoTableModel.COLUMN_2 || solvazo.PhotoTableModel.isSpecialColumn(column)) return Double.class;
		if (column < solvazo.PhotoTableModel.dataColumnOffset) return Object.class;
		Object value = getValue(column - solvazo.PhotoTableModel.dataColumnOffset);
		return value == null ? Double.class : value.getClass();
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/** Adds the flag to those the frame holds; flag 0 clears them all. */
	public void setFlag(int flag) {
		// With flags 4, setFlag(1) gives 5; setFlag(0) gives 0.
		this.flags = flag == 0 ? 0 : flags | flag;
	}

	public boolean hasFlag(int flag) {
		// Every bit of flag must be set; hasFlag(0) is true only when no flag is held.
		return flag == 0 ? flags == 0 : (flags & flag) == flag;
	}

	public boolean isSelected() {
		return hasFlag(FLAG_KEYFRAME);
	}

	/** A frame is locked when it can't take the keyframe flag: it has no develop values to set. */
	public boolean isLocked() {
		// Locked exactly when the frame holds no values.
		return !isLoaded();
	}

	public boolean isLoaded() {
		return values.length > 0;
	}

	public Double getExposure() {
		return exposure;
	}

	public void setExposure(Double exposure) {
		this.exposure = exposure;
	}

	public Object getWhiteBalance() {
		return getValue(WB_MODE);
	}

	public boolean hasCustomWhiteBalance() {
		// Custom when the temperature column holds a Number; getCustomWhiteBalance gives its int
		// value, 0 otherwise.
		return getValue(TEMPERATURE) instanceof Number;
	}

	public int getCustomWhiteBalance() {
		Object t = getValue(TEMPERATURE);
		return t instanceof Number ? ((Number) t).intValue() : 0;
	}

	public String getName() {
		File file = getFile();
		return file == null ? "" : file.getName();
	}

	public String getFileName() {
		return getName();
	}

	public File getFile() {
		// Null in this class, so getName and getFileName give "".
		return null;
	}

	public Object getDate() {
		return null;
	}

	public Object getShutter() {
		return null;
	}

	public Object getAperture() {
		return null;
	}

	public Object getIso() {
		return null;
	}

	public Double getFirstSpecialValue() {
		return firstSpecialValue;
	}

	public void setFirstSpecialValue(Double value) {
		this.firstSpecialValue = value;
	}

	public Double getSecondSpecialValue() {
		return secondSpecialValue;
	}

	public void setSecondSpecialValue(Double value) {
		this.secondSpecialValue = value;
	}

	public Double getThirdSpecialValue() {
		return thirdSpecialValue;
	}

	public void setThirdSpecialValue(Double value) {
		this.thirdSpecialValue = value;
	}

	public int getIndex() {
		return -1;
	}

	public boolean isIncremental() {
		// Incremental when either offset column holds a value.
		return getValue(TEMPERATURE_OFFSET) != null || getValue(TINT_OFFSET) != null;
	}

	public boolean needsPreview() {
		return false;
	}

	public void setIntSetting(String name, int value) {
		// setValue ignores a negative index, so a name for which indexOfName gives one changes
		// nothing.
		setValue(indexOfSetting(name), Integer.valueOf(value));
	}

	public void setDoubleSetting(String name, double value) {
		setValue(indexOfSetting(name), Double.valueOf(value));
	}

	public Integer getSavedTemperature() {
		return savedTemperature;
	}

	public void setSavedTemperature(Integer value) {
		this.savedTemperature = value;
	}

	public Integer getSavedTint() {
		return savedTint;
	}

	public void setSavedTint(Integer value) {
		this.savedTint = value;
	}

	public Integer getSavedTemperatureOffset() {
		return savedTemperatureOffset;
	}

	public void setSavedTemperatureOffset(Integer value) {
		this.savedTemperatureOffset = value;
	}

	public Integer getSavedTintOffset() {
		return savedTintOffset;
	}

	public void setSavedTintOffset(Integer value) {
		this.savedTintOffset = value;
	}

	public Double getLuminance() {
		return luminance;
	}

	public Double getReferenceLuminance() {
		return referenceLuminance;
	}

	public Double getSmoothedLuminance() {
		return smoothedLuminance;
	}

	/** The smoothed luminance is the reference each frame's deviation is measured from. */
	public void setSmoothedLuminance(Double value) {
		this.smoothedLuminance = value;
		// The reference luminance always follows the smoothed one set here.
		this.referenceLuminance = value;
	}

	public void setDeviation(BoxedValue deviation) {
		this.deviation = deviation;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	public int getMode() {
		return variant;
	}

	public void setMode(int mode) {
		this.variant = mode;
	}

	public PhotoData getData() {
		return data;
	}

	public void setData(PhotoData data) {
		this.data = data;
	}

	public void setDataLoaded(boolean loaded) {
		this.dataLoaded = loaded;
	}

	/** Writes the frame's values into its document and keeps that as the frame's snapshot data. */
	public void prepareExport(PhotoList photos, Vector items, boolean all) throws CodedException {
		// In this class it only replaces data with a new PhotoData over a fresh metadata block.
		data = new PhotoData(MetadataFactory.create());
	}

	/** Takes the frame's values from its snapshot data. */
	public void applySequence(PhotoList photos, boolean all) throws CodedException {
	}

	/** Whether every frame has its luminance measured. */
	public synchronized boolean isComplete() {
		for (Photo2 photo : photos) {
			// False on the first unmeasured frame; an empty sequence gives true.
			if (photo.getLuminance() == null) return false;
		}
		return true;
	}
}
