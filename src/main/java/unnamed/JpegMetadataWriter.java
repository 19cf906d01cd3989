/*
 * Rewrites a JPEG segment list. Each public overload wraps its file, byte array or stream as a
 * NamedStreamSource and calls the NamedStreamSource overload with the same name. Both paths read
 * the segments, drop those that removeFlagged selects, and write the rest to the output.
 * writeWithComment also builds comment segments with marker 65505 and inserts them through
 * insertAfterFirstFlagged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class JpegMetadataWriter extends SegmentList {

	public void writeWithComment(File fileIn, OutputStream out, String comment) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new FileImageSource(fileIn);
		writeWithComment(source, out, comment);
	}

	public void writeWithComment(byte[] sourceBytes, OutputStream out, String comment) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new ByteArrayImageSource(sourceBytes);
		writeWithComment(source, out, comment);
	}

	public void writeWithComment(InputStream in, OutputStream out, String comment) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new ChunkedInput(in, null);
		writeWithComment(source, out, comment);
	}

	public void writeWithComment(NamedStreamSource source, OutputStream out, String comment) throws MetadataException, IOException, ByteConversionException {
		SegmentData outputSegments = readSegments(source);
		List segments = outputSegments.segments;
		// Removal happens before insertion, so the new comment segments are never themselves
		// removed.
		segments = this.removeFlagged(segments);
		List<JpegSegment> toInsert = new ArrayList<JpegSegment>();
		// getBytes uses the platform default charset, so the byte count and the chunk boundaries
		// depend on that charset.
		byte[] bytes = comment.getBytes();
		int length;
		// the comment is split into segments of at most 65535 bytes each
		for(int i = 0; i < bytes.length; i += length) {
			// Example: a 70000-byte comment gives chunks of 65535 and 4465 bytes. An empty comment
			// gives no segments, since the loop body never runs.
			length = Math.min(bytes.length - i, 65535);
			// Each chunk is preceded by COMMENT_MARKER inside the segment payload.
			byte[] b = buildCommentSegment(bytes, i, length);
			toInsert.add(new JpegSegment(65505, b));
		}
		segments = this.insertAfterFirstFlagged(segments, toInsert);
		writeSegments(out, segments);
	}

	public void writeTo(byte[] sourceBytes, OutputStream out) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new ByteArrayImageSource(sourceBytes);
		writeTo(source, out);
	}

	public void writeTo(InputStream in1, OutputStream out) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new ChunkedInput(in1, null);
		writeTo(source, out);
	}

	public void writeTo(File file1, OutputStream out) throws MetadataException, IOException, ByteConversionException {
		NamedStreamSource source = new FileImageSource(file1);
		writeTo(source, out);
	}

	public void writeTo(NamedStreamSource source1, OutputStream out) throws MetadataException, IOException, ByteConversionException {
		SegmentData segmentData = readSegments(source1);
		List segments = segmentData.segments;
		// Same read-and-remove steps as writeWithComment, with nothing inserted.
		segments = this.removeFlagged(segments);
		writeSegments(out, segments);
	}


	private byte[] buildCommentSegment(byte[] bytes, int offset, int length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(COMMENT_MARKER);
		out.write(bytes, offset, length);
		return out.toByteArray();
	}
}
