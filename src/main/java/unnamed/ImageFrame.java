/*
 * Holds a type code, flags and a list of tag segments, plus optional metadata and info set after
 * construction. Segment lookup matches tag ids and returns the first hit. Coordinate lookups pair
 * X and Y segments into MetadataLabelSource objects. Rendering hands the frame to a new
 * ImageRenderer2 only when metadata has been set, and format produces either a one-line summary or
 * a per-segment listing with running positions.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class ImageFrame extends SizedEntry implements Renderable2 {

	/**
	 * Returns null until setMetadata has given a non-null value; the map is passed straight to the
	 * renderer.
	 */
	public BufferedImage renderImage(Map map) throws ConfigException, IOException {

		if (null == metadata)
			return null;

		ImageRenderer2 rend = new ImageRenderer2();
		return rend.render(this, map);
	}

	/**
	 * Code 2 and every unlisted code share the default branch, while -1 maps to the empty string.
	 */
	public final static String typeName(int type) {
		switch (type) {
		case 0:
			return IndexedList.reverseString("");
		case 1:
			return FileMetadataReader.unscramble((Object) "");
		case -1:
			return "";
		case -2:
			return FileMetadataReader.unscramble((Object) "");
		case -3:
			return IndexedList.reverseString("");
		case -4:
			return FileMetadataReader.unscramble((Object) "");
		case 2:
		default:
			return IndexedList.reverseString("");
		}
	}

	private EmptyResult metadata = null;

	public final int typeCode;
	public final int flags;
	/**
	 * Every loop casts elements to TagContext. The constructor reads its size, so it must be
	 * non-null when the frame is built, even though findSegment checks for null.
	 */
	public final ArrayList segments;
	private ByteBlockDescriptor info = null;

	public boolean hasPrimarySegment() throws ConfigException {
		if (null != findSegment(X_TAG))
			return true;
		return false;
	}

	public ByteBlockDescriptor getInfo() {
		return info;
	}

	public BufferedImage renderDefault() throws ConfigException, IOException {
		Map map = null;
		return renderImage(map);
	}

	/**
	 * The first X/Y set wins when both of its segments exist; otherwise the second set is used. A
	 * set with only one of its two segments counts as absent, and a ConfigException is thrown when
	 * neither set is complete.
	 */
	public ArrayList getPixelPairs() throws ConfigException {
		TagContext xsegment1 = findSegment(X_TAG_1);
		TagContext ysegment1 = findSegment(Y_TAG_1);
		TagContext xsegment2 = findSegment(X_TAG_2);
		TagContext ysegment2 = findSegment(Y_TAG_2);

		if (null != xsegment1 && null != ysegment1)
			return pairCoordinates(xsegment1, ysegment1);
		else if (null != xsegment2 && null != ysegment2)
			return pairCoordinates(xsegment2, ysegment2);
		else
			throw new ConfigException(
					FileMetadataReader.unscramble((Object) ""));
	}

	public ImageFrame(int type, ArrayList segments, int width, int flags) {
		// The second size is 2 + 12 per segment + 4; for example, 3 segments give 42.
		super(width, 2 + 12 * segments.size() + 4);
		this.typeCode = type;
		this.segments = segments;
		this.flags = flags;
	}

	public String getTypeName() {
		return typeName(typeCode);
	}

	/**
	 * False for a complete first set and true for a complete second set. Otherwise it throws,
	 * using the same set rules as getPixelPairs.
	 */
	public boolean isSeparated() throws ConfigException {
		TagContext xsegment1 = findSegment(X_TAG_1);
		TagContext ysegment1 = findSegment(Y_TAG_1);
		TagContext xsegment2 = findSegment(X_TAG_2);
		TagContext ysegment2 = findSegment(Y_TAG_2);

		if (null != xsegment1 && null != ysegment1)
			return false;
		else if (null != xsegment2 && null != ysegment2)
			return true;
		else if (null != xsegment2 && null != ysegment2)
			return true;
		else
			throw new ConfigException(IndexedList.reverseString(""));
	}

	/**
	 * Segments are applied in list order. An exception stops the loop, leaving later segments
	 * unapplied.
	 */
	public void applyTo(NamedStreamSource stream) throws ConfigException,
			IOException {
		for (int i = 0; i < segments.size(); i++) {
			TagContext segment = (TagContext) segments.get(i);
			segment.apply(stream);
		}
	}

	/**
	 * Only the first segment with a matching tag id is returned. With a null list it returns null
	 * even when required is true.
	 */
	public TagContext findSegment(Item type, boolean required)
			throws ConfigException {
		if (null == segments)
			return null;
		for (int i = 0; i < segments.size(); i++) {
			TagContext seg = (TagContext) segments.get(i);
			if (seg.tagId == type.code)
				return seg;
		}
		if (required)
			throw new ConfigException(
					FileMetadataReader.unscramble((Object) "")
							+ type.describe());
		return null;
	}

	public void setInfo(ByteBlockDescriptor info) {
		this.info = info;
	}

	/**
	 * Both arrays must have equal length. Pairs follow index order, so x = {1, 2} and y = {5, 6}
	 * give (1,5) and (2,6).
	 */
	private ArrayList pairCoordinates(TagContext xSegment, TagContext ySegment)
			throws ConfigException {
		int x[] = xSegment.getIntValues();
		int y[] = ySegment.getIntValues();
		if (x.length != y.length) {
			throw new ConfigException(
					IndexedList.reverseString("")
							+ x.length
							+ FileMetadataReader.unscramble((Object) "")
							+ y.length
							+ IndexedList.reverseString(""));
		}
		ArrayList pairs = new ArrayList();
		for (int i = 0; i < x.length; i++) {
			pairs.add(new MetadataLabelSource(this, x[i], y[i]));
		}
		return pairs;
	}

	public void flushSegments() {
		for (int i = 0; i < segments.size(); i++) {
			TagContext segment = (TagContext) segments.get(i);
			segment.flush();
		}
	}

	/**
	 * Only the X segment of each set is checked, so a frame missing the matching Y segment still
	 * returns true here.
	 */
	public boolean hasPairSegment() throws ConfigException {
		if (null != findSegment(X_TAG_1))
			return true;
		if (null != findSegment(X_TAG_2))
			return true;
		return false;
	}

	public TagContext findSegment(Item type) throws ConfigException {
		boolean xRequired = false;
		return findSegment(type, xRequired);
	}

	public EmptyResult getMetadata() {
		return metadata;
	}

	/**
	 * Positions start at width + 2 and advance 12 per segment; for example, width 100 lists
	 * segments at 102, 114 and 126.
	 */
	public String format(boolean all) {
		if (!all)
			return FileMetadataReader.unscramble((Object) "") + getTypeName()
					+ IndexedList.reverseString("");
		int pos = width + 2;
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < segments.size(); i++) {
			TagContext segment = (TagContext) segments.get(i);
			sb.append("\t");
			sb.append(FileMetadataReader.unscramble((Object) "") + pos
					+ IndexedList.reverseString(""));
			String name = segment.tagInfo.name;
			sb.append(name);
			sb.append(FileMetadataReader.unscramble((Object) "")
					+ segment.tagId + IndexedList.reverseString("")
					+ Integer.toHexString(segment.tagId)
					+ FileMetadataReader.unscramble((Object) ""));
			sb.append(IndexedList.reverseString("") + segment.fieldType.name);
			// The length printed is that of the bytes the field type produces for the segment, not
			// a stored count.
			sb.append(FileMetadataReader.unscramble((Object) "")
					+ segment.fieldType.getBytes2(segment).length);
			sb.append("" + segment.getValueDescription());
			sb.append("\n");
			pos += 12;
		}

		return sb.toString();
	}

	public void setMetadata(EmptyResult metadata) {
		this.metadata = metadata;
	}

	/**
	 * Uses only the first value of each segment, so both value arrays must be non-empty.
	 */
	public MetadataLabelSource createPair() throws ConfigException {
		TagContext xSegment = findSegment(X_TAG);
		TagContext ySegment = findSegment(Y_TAG);
		if (null != xSegment && null != ySegment) {
			int x = xSegment.getIntValues()[0];
			int y = ySegment.getIntValues()[0];
			return new MetadataLabelSource(this, x, y);
		} else
			throw new ConfigException(
					FileMetadataReader.unscramble((Object) ""));
	}

	/**
	 * Returns a new list, so adding or removing items leaves the frame's list unchanged; the
	 * segment objects themselves are shared.
	 */
	public ArrayList getSegments() {
		return new ArrayList(segments);
	}

}
