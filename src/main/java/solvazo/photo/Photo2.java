/*
 * Holds one frame of a sequence: its image file, its XMP document and a row of develop values with
 * one slot per column of the parameter registry. load copies the document's develop fields into
 * that row, and applyParameters writes its numeric entries back; apply then saves the document to
 * a sidecar file. The rewrite flag is set whenever the document or a value actually changes, and
 * is cleared only explicitly or by a successful save. The preview image is read lazily and cached;
 * raw files go through the converter first. recalculate measures the preview's mean luminance over
 * the reference area, and the measured and smoothed values are kept for the deflicker curves.
 */
package solvazo.photo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import com.adobe.internal.xmp.XMPConst;

import unnamed.BoxedValue;
import unnamed.CodedException;
import unnamed.ImageException;
import unnamed.MetadataBlock;
import unnamed.MetadataFactory;
import unnamed.MetadataSet;
import unnamed.ParameterRegistry;
import unnamed.PhotoData;
import unnamed.PhotoProperties;
import unnamed.SidecarIO;

/**
 * One frame of a sequence: its file, its XMP document, its develop values per column of
 * {@link ParameterRegistry}, its flags (keyframe), crop and reference area, mask, preview and measured mean.
 */
public class Photo2 extends Photo {

	/** Namespace of the develop values in the XMP document. */
	public static final String DEVELOP_NAMESPACE = XMPConst.NS_CAMERARAW;

	/* Columns of ParameterRegistry's table that the code reaches by name. */
	public static final int SORT_KEY = 0;
	/**
	 * Several names share one column index (0 here, 9, 10 and 13 below), so writing through either
	 * name changes the same slot of values.
	 */
	public static final int COLUMN_PREFIX = 0;
	public static final int FIELD_KEYWORDS = 1;
	public static final int FIELD_NOTES = 2;
	public static final int FIELD_RATING = 3;
	public static final int FIELD_DENOISE = 6;
	public static final int FIELD_SHARPEN = 7;
	public static final int baseIndex = 8;
	public static final int CROP_TOP = 9, KEY_CROP_TOP = 9;
	public static final int CROP_LEFT = 10, KEY_CROP_LEFT = 10;
	public static final int KEY_CROP_BOTTOM = 11;
	public static final int KEY_CROP_RIGHT = 12;
	public static final int CROP_ANGLE = 13, KEY_ANGLE = 13;
	public static final int CROPPED_WIDTH = 14;
	public static final int CROPPED_HEIGHT = 15;
	public static final int FLAG = 16;
	public static final int FIXED_RANGE_COLUMN = 85;
	public static final int ROTATION = 105;
	public static final int POS_X = 111, POS_Y = 112;
	public static final int POS_X2 = 146, POS_Y2 = 147;
	public static final int KEY_ROTATION = 140;
	/**
	 * PRIORITY is the rating column, so getRating and setRating read and write this slot.
	 */
	public static final int PRIORITY = FIELD_RATING;
	public static final int TYPE_FIRST = 0, TYPE_SECOND = 1, TYPE_THIRD = 2, TYPE_FOURTH = 3, TYPE_FIFTH = 14;
	/** EXIF tag of the orientation. */
	public static final int ORIENTATION_TAG = 0x0112;

	/**
	 * Used as the frame's file by getFile only while no source file is set.
	 */
	private final String folder;
	private File sourceFile;
	private PhotoProperties metadata;
	/**
	 * Set by any change that reaches the document or a column value. Cleared by clearUnsaved, by
	 * setNeedsRewrite or setDirty with false, or by a save in apply that succeeds.
	 */
	private boolean rewrite;
	/**
	 * The list the frame was last attached to; getIndex, getMode, setMode and applyChanges go
	 * through it, and with null they return -1 or 0 or do nothing.
	 */
	private Photo photoList;
	private Photo previous;
	/**
	 * Starts empty and is grown on demand by setSecondaryField; indices past its end read as null.
	 */
	private Object[] secondary = new Object[0];
	/**
	 * recalculate multiplies its left, top, width and height by the preview's pixel size, so they
	 * are read as fractions of the preview.
	 */
	private ReferencePoints crop = new ReferencePoints();
	private MaskState mask = new MaskState(0, 0, 0, 0, 0);
	private int maskVersion;
	private String maskName;
	private String description = "";
	private String suffix;
	private int rotation;
	private BufferedImage preview;
	private BufferedImage thumbnail;
	private int imageWidth;
	private int imageHeight;
	private boolean loading;
	/**
	 * Null until measured; recalculate skips a frame that has a mean unless forced, and
	 * resetPreview clears it so the next pass measures again.
	 */
	private Double mean;
	private Double spread;
	/**
	 * Starts at 0, so getEnd returns the plain exposure until a correction is set.
	 */
	private Double correction = 0.0;
	private Double adjustment;
	private Double temperature;
	private Double tint;
	private Double shift;
	private Double firstReference;
	private Double thirdReference;

	public Photo2(String folder) {
		this.folder = folder;
		// The row is sized to the registry's count at construction; load and applyParameters bound
		// their loops by both this length and the registry count, so the two may differ without an
		// index overflow.
		this.values = new Object[ParameterRegistry.getInstance().getCount()];
	}

	// ------------------------------------------------------------------ file and document

	public File getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(File sourceFile) {
		this.sourceFile = sourceFile;
	}

	@Override
	public File getFile() {
		return sourceFile != null ? sourceFile : new File(folder);
	}

	@Override
	public String getFileName() {
		return sourceFile == null ? "" : sourceFile.getName();
	}

	/** The file the frame's settings are written to. */
	public File getRenderedFile() {
		// A null source stays null, and a non-raw file is its own settings file.
		if (sourceFile == null || !isRaw()) return sourceFile;
		return new File(sourceFile.getParentFile(), unnamed.FileUtils.getBaseName(sourceFile) + "");
	}

	public void setMetadata(MetadataSet metadata) {
		// A set that is not a PhotoProperties throws ClassCastException here; the values are then
		// copied from the new document at once.
		this.metadata = (PhotoProperties) metadata;
		load();
	}

	public MetadataBlock getMetadata() {
		return metadata;
	}

	public PhotoProperties getProperties() {
		return metadata;
	}

	/** Reads the frame's document again from its file. */
	public void reloadProperties(Photo photos) {
		// With no file, or nothing read from it, an empty document replaces the old one so later
		// writes have a target. The values are not reloaded here, which is why checkMetadata calls
		// load afterwards.
		PhotoProperties doc = sourceFile == null ? null : (PhotoProperties) SidecarIO.readMetadata(sourceFile);
		this.metadata = doc != null ? doc : MetadataFactory.create();
		this.photoList = photos;
	}

	/** Takes the develop values of the columns from the document. */
	public void load() {
		if (metadata == null) return;
		ParameterRegistry registry = ParameterRegistry.getInstance();
		for (int i = 0; i < registry.getCount() && i < values.length; i++) {
			String key = registry.getKey(i);
			// Columns without a document key exist only in the table and are never read from the
			// document.
			if (key == null || key.isEmpty()) continue;
			Object value = getValue(key);
			// A field the document lacks leaves the column's current value, so load never clears a
			// column.
			if (value != null) values[i] = value;
		}
	}

	/** Writes the develop values of the columns into the document. */
	public void applyParameters(Photo photos, Vector items, boolean all) throws CodedException {
		// Ensures a document exists before writing into it.
		if (metadata == null) reloadProperties(photos);
		ParameterRegistry registry = ParameterRegistry.getInstance();
		for (int i = 0; i < registry.getCount() && i < values.length; i++) {
			String key = registry.getKey(i);
			// Only numeric values are written; text and null columns are skipped, so clearing a
			// column does not remove its field from the document.
			if (key == null || key.isEmpty() || !(values[i] instanceof Number)) continue;
			// Unless all is set, columns whose registry base value equals their default are not
			// written.
			if (!all && registry.getBaseValue(i) == registry.getDefaultValue(i)) continue;
			metadata.setProperty(DEVELOP_NAMESPACE, key, values[i]);
		}
	}

	@Override
	public void prepareExport(PhotoList photos, Vector items, boolean all) throws CodedException {
		applyParameters(photos, items, all);
		// The document is wrapped for export; applySequence later takes the document back out of
		// data.
		data = new PhotoData(metadata);
	}

	@Override
	public void applySequence(PhotoList photos, boolean all) throws CodedException {
		if (data == null) return;
		// Replaces the document with the one carried by data, reloads the row from it and marks
		// the frame to be written.
		metadata = data.getDocument();
		load();
		rewrite = true;
	}

	/** A develop value of the document, by its name: a number where it reads as one. */
	public Object getValue(String name) {
		if (metadata == null || name == null) return null;
		try {
			// A field that parses as a number comes back as a Double, so " 0.35 " gives 0.35 after
			// trimming; any other text is returned as it stands.
			String text = metadata.getField(DEVELOP_NAMESPACE, name);
			if (text == null) return null;
			try {
				return Double.valueOf(text.trim());
			} catch (NumberFormatException e) {
				return text;
			}
		} catch (CodedException e) {
			return null;
		}
	}

	/** Sets a develop value of the document by its name; null removes it. */
	public void setValue(String name, Double value) {
		// Creates a document on first write, so setting a value never needs a prior load.
		if (metadata == null) metadata = MetadataFactory.create();
		try {
			if (value == null) {
				metadata.removeField(DEVELOP_NAMESPACE, name);
			} else {
				metadata.setProperty(DEVELOP_NAMESPACE, name, value);
			}
			rewrite = true;
		} catch (CodedException e) {
			// On failure only a log entry is made and rewrite stays as it was.
			solvazo.AppLogger.logError("" + name, e);
		}
	}

	@Override
	public void setValue(int column, Object value) {
		// The old value is fetched before the write so rewrite is set only on a real change;
		// equals is type-sensitive, so replacing Integer 1 with Double 1.0 still counts as a
		// change.
		Object old = getValue(column);
		super.setValue(column, value);
		if (old == null ? value != null : !old.equals(value)) rewrite = true;
	}

	@Override
	public void setExposure(Double exposure) {
		// The comparison must run before super.setExposure, because afterwards getExposure would
		// already return the new value.
		if (exposure == null ? getExposure() != null : !exposure.equals(getExposure())) rewrite = true;
		super.setExposure(exposure);
	}

	public boolean needsRewrite() {
		return rewrite;
	}

	public void setNeedsRewrite(boolean rewrite) {
		this.rewrite = rewrite;
	}

	public void setDirty(boolean dirty) {
		this.rewrite = dirty;
	}

	public void clearUnsaved() {
		this.rewrite = false;
	}

	public void markChanged(Photo photos) {
		this.rewrite = true;
	}

	// ------------------------------------------------------------------ fields (table values)

	public static String getFieldName(int column) {
		return ParameterRegistry.getInstance().getName(column);
	}

	public int getFieldCount() {
		return values.length;
	}

	public Object getFieldValue(int column) {
		return getValue(column);
	}

	public void setField(int column, Object value) {
		// Writes through the base class directly, so unlike setValue it never sets rewrite.
		super.setValue(column, value);
	}

	public void setSecondaryField(int column, Object value) {
		// Grows to exactly column + 1; for example column 5 on an empty array gives length 6, with
		// slots 0 to 4 left null.
		if (column >= secondary.length) {
			Object[] grown = new Object[column + 1];
			System.arraycopy(secondary, 0, grown, 0, secondary.length);
			secondary = grown;
		}
		secondary[column] = value;
	}

	public Object getSecondaryField(int column) {
		return column < secondary.length ? secondary[column] : null;
	}

	public void setFieldValue(int column, Object value) {
		setValue(column, value);
	}

	public void clearValue(int column) {
		setValue(column, null);
	}

	public static int findIndex(String name) {
		return indexOfSetting(name);
	}

	/** Takes the develop values from the document: of all columns (column -1) or of one. */
	public void applyFields(Photo photos, int column) {
		this.photoList = photos;
		if (column < 0) {
			load();
		} else if (metadata != null && column < values.length) {
			Object value = getValue(ParameterRegistry.getInstance().getKey(column));
			if (value != null) values[column] = value;
		}
	}

	/** Keeps the values read as the frame's second set, to compare against later; marks the frame to be written. */
	public void applyFieldsSecond(Photo photos, int index, boolean overwrite, boolean markChanged) {
		for (int i = 0; i < values.length; i++) {
			// Without overwrite, slots already holding a value keep it, so the first snapshot
			// survives later calls.
			if (overwrite || getSecondaryField(i) == null) setSecondaryField(i, values[i]);
		}
		if (markChanged) rewrite = true;
	}

	/** Writes the frame's values into its document. */
	public void applyChanges() {
		try {
			// Uses the stored list and all = false, so default-valued columns are not written
			// here.
			applyParameters(photoList, null, false);
			rewrite = true;
		} catch (CodedException e) {
			solvazo.AppLogger.logError("" + getFileName(), e);
		}
	}

	/** Writes the frame's values into its document and that to its sidecar. */
	public void apply(Photo photos, int maskMode, boolean all) throws ImageException {
		// A nonzero mask mode first adopts the list's mask version, so the frame is saved with the
		// sequence's mask.
		if (maskMode != 0) setMaskVersion(photos.getMaskVersion());
		try {
			applyParameters(photos, null, all);
		} catch (CodedException e) {
			throw new ImageException(e);
		}
		// rewrite is cleared only when a file is set and the sidecar save reports success;
		// otherwise the frame stays pending.
		if (sourceFile != null && SidecarIO.saveSidecar(getRenderedFile(), metadata)) rewrite = false;
	}

	/** Whether the frame holds no develop values of its own. */
	public boolean isDefaultEdit() {
		for (Object value : values) {
			// Any non-null slot counts, including values that load copied from the document.
			if (value != null) return false;
		}
		return true;
	}

	public Object getMetadataValue(int column) {
		return getValue(column);
	}

	public Object getTag(int tag) {
		// Only the orientation tag is answered, from the stored rotation; every other tag reads as
		// null.
		return tag == ORIENTATION_TAG ? Integer.valueOf(rotation) : null;
	}

	public String getLabel() {
		Object label = getValue(FIELD_KEYWORDS);
		return label == null ? null : label.toString();
	}

	public String getKeywords() {
		return getLabel();
	}

	public String getCaption() {
		Object notes = getValue(FIELD_NOTES);
		return notes == null ? "" : notes.toString();
	}

	public String getCreator() {
		return "";
	}

	public String getDateText() {
		Object date = getDate();
		return date == null ? null : DateFormat.getDateTimeInstance().format(date);
	}

	@Override
	public Object getDate() {
		// Uses the file's modification time; File.lastModified gives 0 for a missing file, which
		// yields the epoch date.
		return sourceFile == null ? null : new java.util.Date(sourceFile.lastModified());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getRating() {
		Object rating = getValue(FIELD_RATING);
		// A missing or non-numeric rating reads as 0.
		return rating instanceof Number ? ((Number) rating).intValue() : 0;
	}

	public void setRating(int rating) {
		// Stored as a Double, the same type getValue(String) yields for numeric fields.
		setValue(FIELD_RATING, Double.valueOf(rating));
	}

	// ------------------------------------------------------------------ flags and keyframes

	/** A frame without its file is left out of the sequence's curves. */
	public boolean isSkipped() {
		// Only a frame with a file set that no longer exists is skipped; a frame with no file at
		// all is not.
		return sourceFile != null && !sourceFile.exists();
	}

	public boolean hasLayer(int tag) {
		return hasFlag(tag);
	}

	public boolean isExcluded() {
		return isSkipped();
	}

	public boolean isMarked() {
		return hasFlag(FLAG_KEYFRAME);
	}

	public boolean isFlagSet(int flag) {
		return hasFlag(flag);
	}

	public boolean isSet(int flag) {
		return hasFlag(flag);
	}

	/** Whether the frame is a keyframe of the given kind. */
	public boolean isKeyframe(int type) {
		return hasFlag(type);
	}

	@Override
	public boolean isLocked() {
		// Locked and loaded both mirror whether a document is held, so a frame is always exactly
		// one of the two.
		return metadata == null;
	}

	@Override
	public boolean isLoaded() {
		return metadata != null;
	}

	@Override
	public int getIndex() {
		// -1 when the frame has no list or is not in it.
		return photoList == null ? -1 : photoList.indexOf(this);
	}

	public void setPhotoList(Photo photos) {
		this.photoList = photos;
	}

	public void setPrevious(Photo previous) {
		this.previous = previous;
	}

	// ------------------------------------------------------------------ crop, reference area, mask

	public ReferencePoints getCrop() {
		return crop;
	}

	public void setReferencePoints(ReferencePoints points) {
		this.crop = points;
	}

	public boolean hasMode() {
		return crop.isSelected();
	}

	public int getMode() {
		return photoList == null ? 0 : photoList.getMode();
	}

	@Override
	public void setMode(int mode) {
		if (photoList != null) photoList.setMode(mode);
	}

	public MaskState getMask() {
		return mask;
	}

	public int getMaskVersion() {
		return maskVersion;
	}

	public void setMaskVersion(int maskVersion) {
		this.maskVersion = maskVersion;
	}

	public void setMaskName(String maskName) {
		this.maskName = maskName;
	}

	public boolean isMaskLayer() {
		return maskName != null;
	}

	/** Whether the frame's mask is not of the sequence's version. */
	public boolean needsRefresh(PhotoList photos) {
		// Any difference counts, so a version set either earlier or later than the list's triggers
		// a refresh.
		return maskVersion != photos.getMaskVersion();
	}

	/** Gives the frame the sequence's mask again. */
	public void applyDefaults(PhotoList photos) {
		resetMask(photos, false);
	}

	public void resetMask(Photo photos, boolean keep) {
		// The version is taken from the list, or kept from the frame when no list is given;
		// maskVersion is then read back from the new mask so the two agree.
		mask = new MaskState(0, 0, 0, 0, photos == null ? maskVersion : photos.getMaskVersion());
		maskVersion = mask.getVersion();
	}

	public void clearMaskCache() {
		preview = null;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	// ------------------------------------------------------------------ measured values

	public void setMean(Double mean) {
		this.mean = mean;
		// The measured mean is also stored as the frame's luminance, which getFirstValue returns.
		this.luminance = mean;
	}

	public void setSpread(Double spread) {
		this.spread = spread;
	}

	public Double getCorrection() {
		return correction;
	}

	public void setCorrection(Double correction) {
		this.correction = correction;
	}

	public void setCorrection(double correction) {
		this.correction = Double.valueOf(correction);
	}

	/** The deviation of the luminance from its reference, as the deflicker measured it. */
	public BoxedValue getMeasurement() {
		return deviation;
	}

	public void setCachedValue(BoxedValue value) {
		this.deviation = value;
	}

	public void setBoxed(BoxedValue value) {
		this.deviation = value;
	}

	public void setAdjustment(Double adjustment) {
		this.adjustment = adjustment;
	}

	public void setOffset(Double offset) {
		// A null offset is stored as 0.
		this.offset = offset == null ? 0.0 : offset.doubleValue();
	}

	public Double getTemperature() {
		return temperature;
	}

	public void setTemperature(Double temperature) {
		this.temperature = temperature;
	}

	public Double getTint() {
		return tint;
	}

	public void setTint(Double tint) {
		this.tint = tint;
	}

	public Double getShift() {
		return shift;
	}

	public void setShift(Double shift) {
		this.shift = shift;
	}

	public Double getStart() {
		return getExposure();
	}

	public Double getEnd() {
		// Adds the correction to the exposure, with null exposure counted as 0: exposure 0.5 and
		// correction 0.2 give 0.7, and null exposure with correction 0.2 gives 0.2. A null or zero
		// correction returns the exposure itself, which may be null.
		return correction == null || correction == 0 ? getExposure() : Double.valueOf((getExposure() == null ? 0.0 : getExposure()) + correction);
	}

	public Double getStartReference() {
		return referenceLuminance;
	}

	public Double getEndReference() {
		return smoothedLuminance;
	}

	public Double getFirstValue() {
		return luminance;
	}

	public Double getFirstReference() {
		return firstReference;
	}

	public Double getSecondValue() {
		return smoothedLuminance;
	}

	public Double getSecondaryValue() {
		return smoothedLuminance;
	}

	public Double getThirdValue() {
		return mean;
	}

	public Double getThirdReference() {
		return thirdReference;
	}

	public Double getTertiaryValue() {
		return mean;
	}

	public Double getTertiaryShift() {
		return shift;
	}

	public void setHighlights(Double value) {
		// These setters go through setValue(int, Object), so each sets rewrite only when the
		// column's value actually changes.
		setValue(20, value);
	}

	public void setShadows(Double value) {
		setValue(21, value);
	}

	public void setWhites(Double value) {
		setValue(24, value);
	}

	public void setBlacks(Double value) {
		setValue(25, value);
	}

	public void setClarity(Double value) {
		setValue(26, value);
	}

	/** The smoothed curves a filter computed for the frame: first and third reference, and the shift. */
	public void setFirstSmoothed(Double value) {
		this.firstReference = value;
	}

	public void setSecondSmoothed(Double value) {
		this.shift = value;
	}

	public void setThirdSmoothed(Double value) {
		this.thirdReference = value;
	}

	/**
	 * Measures the frame's mean luminance again over its reference area, when its preview is there: on the area
	 * scaled to 64 x 64, on the scale the preview task measures with.
	 */
	public void recalculate(PhotoList photos, int index, boolean force) throws InterruptedException {
		// Nothing happens without a preview; an existing mean is kept unless force is set.
		if (preview == null || (mean != null && !force)) return;
		// The area fractions become pixels: for a 1000 x 800 preview with left 0.25, top 0.5,
		// width 0.5 and height 0.25, x is 250, y is 400, w is 500 and h is 200.
		int x = (int) (crop.getLeft() * preview.getWidth()), y = (int) (crop.getTop() * preview.getHeight());
		// Width and height are clamped to the preview's edge and to at least one pixel, so
		// getSubimage cannot fail on an area running past the border.
		int w = Math.max(1, Math.min(preview.getWidth() - x, (int) (crop.getWidth() * preview.getWidth())));
		int h = Math.max(1, Math.min(preview.getHeight() - y, (int) (crop.getHeight() * preview.getHeight())));
		// scaleImage keeps the proportions, so the area only fits inside 64 x 64: 500 x 200
		// becomes 64 x 26. The average below therefore divides by the scaled image's real size.
		BufferedImage area = scaleImage(preview.getSubimage(x, y, w, h), 64, 64, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		long sum = 0;
		for (int row = 0; row < area.getHeight(); row++) {
			// The interrupt flag is checked once per row, so a cancelled task stops within one row
			// of pixels.
			if (Thread.interrupted()) throw new InterruptedException();
			for (int col = 0; col < area.getWidth(); col++) {
				int rgb = area.getRGB(col, row);
				// Each pixel's luma uses the weights 0.299, 0.587 and 0.114 for red, green and
				// blue, and is truncated to an integer before being added.
				sum += (int) (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff));
			}
		}
		// The average luma divided by 255, then doubled, giving a range of 0 to 2; if every pixel
		// has luma 128 the mean is 2 * 128 / 255, about 1.004.
		setMean(Double.valueOf(2.0 * sum / (255.0 * area.getWidth() * area.getHeight())));
	}

	public void resetCache() {
		preview = null;
		deviation = null;
	}

	// ------------------------------------------------------------------ preview

	public boolean isRaw() {
		String name = getFileName().toLowerCase();
		// Only the listed image endings count as non-raw; any other file name is handled as raw.
		return !(name.endsWith("jpg") || name.endsWith("jpeg") || name.endsWith("png") || name.endsWith("tif") || name.endsWith("tiff"));
	}

	public boolean hasPreview() {
		return preview != null;
	}

	public boolean hasPreviewBuffer() {
		return preview != null;
	}

	public boolean isLoading() {
		return loading;
	}

	public BufferedImage getPreviewImage() {
		return preview;
	}

	public BufferedImage getPreviewBytesImage() {
		return preview;
	}

	/** The frame's image; a raw frame's is the preview the converter leaves beside it. */
	public BufferedImage loadPreview() {
		// The image is read at most once and then cached; later calls return the cached preview
		// until it is discarded.
		if (preview == null && sourceFile != null && sourceFile.isFile()) {
			loading = true;
			try {
				File image = sourceFile;
				if (isRaw()) {
					image = new File(sourceFile.getParentFile(), unnamed.FileNameUtils.getBaseName(sourceFile) + "");
					// The converter runs only when its output is absent, and the read is attempted
					// either way.
					if (!image.isFile()) RawConverter.convertForPreview(sourceFile, false, false, -1);
				}
				preview = ImageIO.read(image);
			} catch (IOException e) {
				solvazo.AppLogger.logError("" + sourceFile.getPath(), e);
			} finally {
				// loading is reset even when reading fails, so PhotoList.isBusy cannot stay true
				// for this frame.
				loading = false;
			}
		}
		return preview;
	}

	/** The frame's image scaled to the size given, kept as its thumbnail. */
	public BufferedImage generatePreview(Photo photos, int width, int height, boolean fast, int index) {
		BufferedImage image = loadPreview();
		// Each call replaces the thumbnail; when no image can be loaded, the old thumbnail is kept
		// but null is returned.
		if (image != null) thumbnail = scaleImage(image, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, fast);
		return image == null ? null : thumbnail;
	}

	/** Renders the frame's thumbnail at the size given. */
	public void renderPreview(BufferedImage context, int width, int height, boolean fast, int index) {
		generatePreview(photoList, width, height, fast, index);
	}

	public boolean isPreviewLoaded() {
		return hasPreview();
	}

	public boolean isThumbnailLoaded() {
		return thumbnail != null;
	}

	/** The size of the frame's image, read from its file's header. */
	public int getImageWidth() {
		readImageSize();
		return imageWidth;
	}

	public int getImageHeight() {
		readImageSize();
		return imageHeight;
	}

	private void readImageSize() {
		// The size is read once; a known width, or no file at all, returns at once.
		if (imageWidth > 0 || sourceFile == null) return;
		try (ImageInputStream in = ImageIO.createImageInputStream(sourceFile)) {
			// ImageIO.createImageInputStream returns null when no stream provider fits, and the
			// size then stays unknown.
			Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
			if (readers != null && readers.hasNext()) {
				ImageReader reader = readers.next();
				try {
					reader.setInput(in);
					imageWidth = reader.getWidth(0);
					imageHeight = reader.getHeight(0);
				} finally {
					reader.dispose();
				}
			}
		} catch (IOException e) {
			solvazo.AppLogger.logError("" + sourceFile.getPath(), e);
		}
		// When the header gives no size, the loaded preview's size is used instead.
		if (imageWidth <= 0 && preview != null) {
			imageWidth = preview.getWidth();
			imageHeight = preview.getHeight();
		}
	}

	public BufferedImage getEmbeddedPreview(File file) {
		try {
			return ImageIO.read(file);
		} catch (IOException e) {
			return null;
		}
	}

	public void discardPreview() {
		preview = null;
	}

	public void resetPreview() {
		preview = null;
		mean = null;
		spread = null;
	}

	public void dispose() {
		preview = null;
	}

	public int getWidth() {
		return preview == null ? 0 : preview.getWidth();
	}

	public int getHeight() {
		return preview == null ? 0 : preview.getHeight();
	}

	@Override
	public boolean needsPreview() {
		return preview == null;
	}

	/** The image scaled to fit width x height, keeping its proportions. */
	public static BufferedImage scaleImage(BufferedImage image, int width, int height, Object hint, boolean fast) {
		if (image == null || width <= 0 || height <= 0) return image;
		// The smaller ratio makes the whole image fit: 4000 x 3000 into 64 x 64 gives scale 0.016
		// and a result of 64 x 48.
		double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
		int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
		int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
		// Type 0 is TYPE_CUSTOM, which BufferedImage cannot be constructed with, so RGB is used
		// instead.
		BufferedImage result = new BufferedImage(w, h, image.getType() == 0 ? BufferedImage.TYPE_INT_RGB : image.getType());
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, fast ? RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR : hint);
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return result;
	}

	public static BufferedImage scale(BufferedImage image, int width, int height, Object hint, boolean fast) {
		return scaleImage(image, width, height, hint, fast);
	}

	/** The image scaled to width x height: keeping its proportions, or stretched to fill. */
	public static BufferedImage resize(BufferedImage image, int width, int height, Object hint, boolean fast, boolean keepRatio) {
		// With keepRatio, a null image or a non-positive size, the call falls back to scaleImage,
		// which returns the image unchanged in the last two cases.
		if (keepRatio || image == null || width <= 0 || height <= 0) return scaleImage(image, width, height, hint, fast);
		BufferedImage result = new BufferedImage(width, height, image.getType() == 0 ? BufferedImage.TYPE_INT_RGB : image.getType());
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, fast ? RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR : hint);
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		return result;
	}
}
