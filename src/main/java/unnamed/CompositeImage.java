/*
 * Joins a primary entry list and a secondary sorted panel into one image description. Segment
 * lookup walks the entries of both halves, primary first, and returns the context of the first
 * wrapped segment whose tag id equals the item's code. The image and the preview come only from
 * the primary half, taking the first entry that yields a non-null result. Text output goes through
 * describe, which toString and logDescription both reach with a null indent.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

public class CompositeImage implements Describable2 {
	private final SortedEntryPanel secondary;
	private final EntryList primary;

	private static final String SEPARATOR = System
			.lineSeparator();

	/**
	 * A tag present in both halves resolves to the primary one, because getAllSegments adds
	 * primary entries first. Entries that are not SegmentWrapper instances are skipped, and null
	 * comes back when nothing matches.
	 */
	public TagContext findSegment(Item type) {
		ArrayList segments = getAllSegments();
		for (int i = 0; i < segments.size(); i++) {
			Object temp = segments.get(i);
			if (temp instanceof SegmentWrapper) {
				SegmentWrapper seg = (SegmentWrapper) temp;
				TagContext segment = seg.getContext();
				if (segment.tagId == type.code)
					return segment;
			}
		}
		return null;
	}

	public String toString() {
		return describe((String) null);
	}

	public SortedEntryPanel getSecondary() {
		return secondary;
	}

	public CompositeImage(SortedEntryPanel secondary, EntryList primary) {
		super();
		this.secondary = secondary;
		this.primary = primary;
	}

	/**
	 * Unlike describe and getAllSegments, this needs primary to be non-null. It returns the first
	 * entry's non-null image and null when every entry yields none.
	 */
	public BufferedImage getImage() throws ConfigException, IOException {
		ArrayList images = primary.getEntries2();

		for (int i = 0; i < images.size(); i++) {
			ImageEntry2 image = (ImageEntry2) images.get(i);
			BufferedImage img = image.getImage();
			if (null != img)
				return img;
		}

		return null;
	}

	/**
	 * The indent is applied only to the two header lines. Each half's body is always described
	 * with a single tab, whatever indent is passed.
	 */
	public String describe(String indent) {
		if (indent == null)
			indent = "";

		StringBuffer sb = new StringBuffer();

		sb.append(indent);
		if (null == primary) {
			sb.append(NullInputStream.l(""));
		} else {
			sb.append(SeparatorDecoder.decode(""));
			sb.append(SEPARATOR);
			sb.append(primary.describe("\t"));
		}

		// The separator between halves keeps the secondary header on its own line even when the
		// primary body ends without one.
		sb.append(SEPARATOR);

		sb.append(indent);
		if (null == secondary) {
			sb.append(NullInputStream.l(""));
		} else {
			sb.append(SeparatorDecoder.decode(""));
			sb.append(SEPARATOR);
			sb.append(secondary.describe("\t"));
		}
		return sb.toString();
	}

	/**
	 * A new list is built on each call, so callers may change it freely. A null half adds nothing.
	 */
	public ArrayList getAllSegments() {
		ArrayList segments = new ArrayList();
		if (null != primary) {
			segments.addAll(primary.getEntries());
		}
		if (null != secondary) {
			segments.addAll(secondary.getEntries());
		}
		return segments;
	}

	public void logDescription() {
		ErrorReporter.log(toString());

	}

	/**
	 * Same first-non-null walk as getImage, but over previews. It returns null if no entry has
	 * one.
	 */
	public EmptyResult getMetadata() {
		ArrayList images = primary.getEntries2();

		for (int i = 0; i < images.size(); i++) {
			ImageEntry2 image = (ImageEntry2) images.get(i);
			EmptyResult md = image.getPreview();
			if (null != md)
				return md;
		}

		return null;
	}

	public EntryList getPrimary() {
		return primary;
	}
}
