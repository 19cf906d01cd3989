/*
 * Edits the segment list of a JPEG-style stream. parse reads segments through JpegSegmentReader
 * into kept and skipped lists. The filter methods select JpegSegment entries with fixed
 * predicates, and the insert methods splice new segments next to APP segments. writeSegments emits
 * startMarker followed by each segment. Every list operation returns a new ArrayList and leaves
 * its input list untouched.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SegmentList extends TagBase
	implements SegmentProcessor
{
	private static final SegmentPredicate FLAGGED = 
			new FlagPredicate();
	private static final SegmentPredicate REMOVE_FILTER = 
			new RemovePredicate();
	private static final SegmentPredicate KEEP_FILTER = 
			new KeepPredicate();

	private static final int TYPE_CODE = 77;

	public List insertAfterLastFlagged(List segments,
			List modesGroupedByTagId)
					throws ByteConversionException
	{
		// index ends up at the last APP segment, because each later match overwrites it.
		int index = -1;
		for (int i = 0; i < segments.size(); i++)
		{
			StreamWritable2 segment =
					(StreamWritable2)segments.get(i);
			if ((segment instanceof JpegSegment) && 
					((JpegSegment)segment).isApp()) {
				index = i;
			}
		}

		List result;
		// With no APP segment, the new segments go in at position 1, after the first entry. An
		// empty input list throws instead.
		if (index == -1) {
			result = new ArrayList(segments);
			if (segments.size() < 1) {
				throw new ByteConversionException(
						com.drew.lang.aux.l(""));
			}
			result.addAll(1, modesGroupedByTagId);
		}
		else {
			result = new ArrayList(segments);
			result.addAll(index + 1, modesGroupedByTagId);
		}

		return result;
	}

	public List removeFlagged(List segments)
	{
		return filterBy(segments, REMOVE_FILTER);
	}

	public List filterByAction(List segments,
			SegmentPredicate filter, boolean doNegate)
	{
		List result = new ArrayList();
		for (int i = 0; i < segments.size(); i++)
		{
			StreamWritable2 segment =
					(StreamWritable2)segments.get(i);
			if (!(segment instanceof JpegSegment))
			{
				if (doNegate)
					continue;
				result.add(segment);
				continue;
			}

			// Without negation, true ^ true drops a segment, so a segment is kept only when the
			// predicate returns false. With doNegate, a segment is kept only when the predicate
			// returns true. Entries that are not JpegSegments are kept unfiltered without negation
			// and dropped with it.
			if (filter.evaluate((JpegSegment)segment) ^ 
					!doNegate) {
				result.add(segment);
			}
		}
		return result;
	}

	public void writeSegments(OutputStream stream,
			List segments)
					throws ByteConversionException, IOException
	{
		OutputStream stream_ = stream;
		try
		{
			// The start marker is written first, then the segments in list order.
			stream_.write(startMarker);
			for (int i = 0; i < segments.size(); i++)
			{
				StreamWritable2 segment =
						(StreamWritable2)segments.get(i);
				segment.writeTo(stream_);
			}
			// Nulling stream_ after closing stops the finally block from closing a second time. If
			// a write fails, the finally block closes the stream quietly and the original
			// exception propagates. Either way the caller's stream ends up closed.
			stream_.close();
			stream_ = null;
		}
		finally
		{
			try
			{
				if (stream_ != null)
					stream_.close();
			}
			catch (Exception e)
			{
			}
		}
	}

	public List keepUnflagged(List segments)
	{
		return filterByAction(segments, KEEP_FILTER, true);
	}

	public List insertAfterFirstFlagged(List segments,
			List modesGroupedByTagId)
					throws ByteConversionException
	{
		// The index == -1 guard records only the first APP segment. The new segments are inserted
		// at that index, which places them before that segment.
		int index = -1;
		for (int i = 0; i < segments.size(); i++)
		{
			StreamWritable2 segment =
					(StreamWritable2)segments.get(i);
			if ((segment instanceof JpegSegment) && 
					(((JpegSegment)segment).isApp()) && 
					(index == -1)) {
				index = i;
			}
		}

		List result = new ArrayList(segments);

		// Unlike insertAfterLastFlagged, a list with no APP segment is an error here.
		if (index == -1) {
			throw new ByteConversionException(
					solvazo.LightroomLauncher
					.unscramble(""));
		}
		result.addAll(index, modesGroupedByTagId);

		return result;
	}

	public SegmentList()
	{
		// The literal 77 is the same value as TYPE_CODE.
		setTypeCode(77);
	}

	public List filterBy(List segments, SegmentPredicate filter)
	{
		return filterByAction(segments, filter, false);
	}

	public List removeKept(List segments)
	{
		return filterBy(segments, KEEP_FILTER);
	}

	public ParsedSegments parse(NamedStreamSource source)
			throws ConfigException, IOException
	{
		ArrayList retain = new ArrayList();
		List skippedSegments = new ArrayList();
		// SegmentCollector receives this processor and both lists. After the reader finishes,
		// those lists are wrapped in ParsedSegments.
		MarkerSource segmentListener = new SegmentCollector(this, retain, skippedSegments);

		JpegSegmentReader reader = new JpegSegmentReader();
		reader.readSegments(source, segmentListener);

		return new ParsedSegments(retain, skippedSegments);
	}

	public SegmentData readSegments(NamedStreamSource source)
			throws MetadataException, IOException
	{
		try {
			return parse(source);
		} catch (ConfigException e) {
			throw new MetadataException(e.getMessage(), e);
		}
	}

	public List filterFlagged(List segments)
	{
		return filterBy(segments, FLAGGED);
	}

	/**
	 * encodeBytes and toBytes are identical wrappers around encode.
	 */
	public static byte[] encodeBytes(int segmentLength, int code)
	{
		return encode(segmentLength, code);
	}

	public static byte[] toBytes(int segmentLength, int marker)
	{
		return encode(segmentLength, marker);
	}
}
