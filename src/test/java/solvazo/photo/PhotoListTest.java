package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PhotoListTest {

	@Test
	void keyframeNavigationAndSegmentsStopAtTheKeyframes() {
		PhotoList photos = new PhotoList();
		for (int i = 0; i < 4; i++) photos.add(new Photo2(System.getProperty("java.io.tmpdir")));
		photos.get(1).setFlags(Photo.FLAG_KEYFRAME);
		photos.get(3).setFlags(Photo.FLAG_KEYFRAME);

		assertEquals(Integer.valueOf(1), photos.findNextKeyframe(0));
		assertEquals(Integer.valueOf(3), photos.findNextKeyframe(1));
		assertNull(photos.findNextKeyframe(3));
		assertEquals(Integer.valueOf(1), photos.findPreviousKeyframe(3));
		assertNull(photos.findPreviousKeyframe(1));

		PhotoList segment = photos.getSegment(2);
		assertEquals(3, segment.size());
		assertSame(photos.get(1), segment.get(0));
		assertSame(photos.get(3), segment.get(2));
	}
}
