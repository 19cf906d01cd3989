/*
 * Checks that the model's selected column is backed by each photo's keyframe flag: true flags that
 * row's photo and lists its index, false clears both.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;

class PhotoTableModelTest {

	@Test
	void checkColumnSetsAndClearsTheKeyframeFlag() {
		PhotoTableModel model = new PhotoTableModel(new Vector<String>());
		Photo2 first = new Photo2(System.getProperty("java.io.tmpdir"));
		Photo2 second = new Photo2(System.getProperty("java.io.tmpdir"));
		model.addPhoto(first);
		model.addPhoto(second);

		// Only row 1 is set, and the first photo must stay unflagged, which shows the flag belongs
		// to a single row.
		model.setValueAt(Boolean.TRUE, 1, PhotoTableModel.COLUMN_SELECTED);
		assertTrue(second.isKeyframe(Photo.FLAG_KEYFRAME));
		assertFalse(first.isKeyframe(Photo.FLAG_KEYFRAME));
		assertEquals(Boolean.TRUE, model.getValueAt(1, PhotoTableModel.COLUMN_SELECTED));
		assertArrayEquals(new int[] { 1 }, model.getSelectedIndices());

		model.setValueAt(Boolean.FALSE, 1, PhotoTableModel.COLUMN_SELECTED);
		assertFalse(second.hasFlag(Photo.FLAG_KEYFRAME));
		// Once the flag is cleared the selected indices come back as an empty array, not null.
		assertArrayEquals(new int[0], model.getSelectedIndices());
	}
}
