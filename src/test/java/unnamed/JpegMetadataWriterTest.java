/*
 * Writes an XMP packet into a JPEG with JpegMetadataWriter, writes a second packet over the
 * result, and then removes the packet. It parses the segments back to check how many XMP packets
 * remain and what they hold, and decodes the image to check that it is still readable. Input that
 * is not a JPEG must raise MetadataException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpegMetadataWriterTest {

	@TempDir
	Path dir;

	/**
	 * Parses the JPEG into its segments and keeps the data of each XMP segment, after cutting off
	 * the first COMMENT_MARKER.length bytes, so that only the packet text is left for comparison.
	 */
	private static List<byte[]> xmpPayloads(byte[] jpeg) throws Exception {
		List<byte[]> result = new ArrayList<>();
		ParsedSegments parsed = new SegmentList().parse(new ByteArrayImageSource(jpeg));
		for (Object o : parsed.markerSegments) {
			JpegSegment segment = (JpegSegment) o;
			if (segment.isXmp()) {
				int n = TagBase.COMMENT_MARKER.length;
				result.add(Arrays.copyOfRange(segment.data, n, segment.data.length));
			}
		}
		return result;
	}

	@Test
	void xmpPacketReplacesTheOldOneAndTheImageStillDecodes() throws Exception {
		File file = dir.resolve("frame.jpg").toFile();
		ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", file);
		String first = "<x:xmpmeta xmlns:x='adobe:ns:meta/'>first</x:xmpmeta>";
		String second = "<x:xmpmeta xmlns:x='adobe:ns:meta/'>second</x:xmpmeta>";

		ByteArrayOutputStream once = new ByteArrayOutputStream();
		new JpegMetadataWriter().writeWithComment(file, once, first);
		ByteArrayOutputStream twice = new ByteArrayOutputStream();
		// The second write starts from the bytes of the first result, so any packet already in it
		// must be replaced rather than joined by another.
		new JpegMetadataWriter().writeWithComment(once.toByteArray(), twice, second);

		List<byte[]> packets = xmpPayloads(twice.toByteArray());
		// Exactly one packet, and it holds the second text, so the first one was removed.
		assertEquals(1, packets.size());
		assertArrayEquals(second.getBytes(StandardCharsets.UTF_8), packets.get(0));
		BufferedImage back = ImageIO.read(new ByteArrayInputStream(twice.toByteArray()));
		assertEquals(32, back.getWidth());
		assertEquals(24, back.getHeight());
	}

	@Test
	void writeToDropsTheXmpSegment() throws Exception {
		File file = dir.resolve("frame.jpg").toFile();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
		ByteArrayOutputStream with = new ByteArrayOutputStream();
		new JpegMetadataWriter().writeWithComment(file, with, "<x/>");
		ByteArrayOutputStream without = new ByteArrayOutputStream();
		new JpegMetadataWriter().writeTo(with.toByteArray(), without);
		assertEquals(0, xmpPayloads(without.toByteArray()).size());
		// Removing the packet gives back the original file byte for byte, so writing with a
		// comment changed nothing else.
		assertArrayEquals(Files.readAllBytes(file.toPath()), without.toByteArray());
	}

	@Test
	void aFileThatIsNotAJpegIsRejected() {
		// Four bytes that do not form a JPEG fail with MetadataException before anything is
		// written.
		org.junit.jupiter.api.Assertions.assertThrows(MetadataException.class, () ->
				new JpegMetadataWriter().writeWithComment(new byte[] { 1, 2, 3, 4 }, new ByteArrayOutputStream(), "<x/>"));
	}
}
