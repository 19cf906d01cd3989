package solvazo.photo;

import java.io.File;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

import unnamed.PropertyList;

/**
 * A list of frames taken from a sequence: the sequence of the table, a segment between keyframes, the frames of a
 * project.
 */
public class PhotoList extends Photo {

	private Photo sequence;
	private File projectFile;
	private PropertyList list;
	private final ViewState viewState = new ViewState();
	private final SequenceStatus status = new SequenceStatus(this);
	private final DefaultBoundedRangeModel progress = new DefaultBoundedRangeModel();

	public PhotoList() {
	}

	public PhotoList(Photo sequence) {
		this.sequence = sequence;
	}

	public synchronized void add(Photo photo) {
		// Anything that is not a Photo2 throws a ClassCastException here.
		add((Photo2) photo);
	}

	@Override
	public synchronized void add(Photo2 photo) {
		photos.add(photo);
	}

	public synchronized void removePhoto(int index) {
		// An index out of range is ignored.
		if (index >= 0 && index < photos.size()) photos.remove(index);
	}

	@Override
	public Photo getSequence() {
		// A list made without a sequence is its own sequence.
		return sequence == null ? this : sequence;
	}

	public void setList(PropertyList list) {
		this.list = list;
	}

	public void setProjectFile(File projectFile) {
		this.projectFile = projectFile;
	}

	public boolean isFromProject() {
		return projectFile != null;
	}

	/** Whether every frame has its measured luminance. */
	public ViewState getViewState() {
		return viewState;
	}

	public SequenceStatus getStatus() {
		return status;
	}

	/** Progress of the previews being loaded. */
	public BoundedRangeModel getProgress() {
		return progress;
	}

	/** The mask version the frames were read with. */
	public int getSource() {
		return getMaskVersion();
	}

	/** The keyframes, as a list of their own. */
	public PhotoList getSelected() {
		return selectRows(getSelectedIndices());
	}

	public PhotoList getSubset(int[] rows) {
		return selectRows(rows);
	}

	public PhotoList list(int[] rows) {
		return selectRows(rows);
	}

	public boolean hasPhotos() {
		return !isEmpty();
	}

	public boolean hasSelection() {
		return getSelectedIndices().length > 0;
	}

	public synchronized boolean isFirstKeyframe() {
		// Only the first frame is checked; an empty list gives false.
		return !photos.isEmpty() && photos.get(0).hasFlag(FLAG_KEYFRAME);
	}

	public boolean isModified() {
		return isDirty();
	}

	public boolean isInitialized() {
		return isFolderComplete() && !isEmpty();
	}

	public boolean isReady() {
		return isInitialized() && !isBusy();
	}

	/** A sequence read before it was complete must be read again. */
	public boolean requiresReload() {
		return !isFolderComplete();
	}

	public synchronized boolean isBusy() {
		for (Photo2 photo : photos) {
			if (photo.isLoading()) return true;
		}
		return false;
	}

	public synchronized boolean hasPreviews() {
		for (Photo2 photo : photos) {
			if (photo.hasPreview()) return true;
		}
		return false;
	}

	public boolean isPreviewEnabled() {
		return hasPreviews();
	}

	public synchronized void clearPreviews() {
		for (Photo2 photo : photos) {
			photo.discardPreview();
		}
		// The progress goes back to 0 since no previews are left.
		progress.setValue(0);
	}

	/** Whether any frame holds develop values of its own. */
	public synchronized boolean hasEdits() {
		for (Photo2 photo : photos) {
			if (!photo.isDefaultEdit()) return true;
		}
		return false;
	}

	/** Whether the frames are not all of one file type. */
	public synchronized boolean isIncompatible() {
		for (Photo2 photo : photos) {
			// Each name must end with the sequence's type, ignoring case; an empty list gives
			// false.
			if (!photo.getFile().getName().toLowerCase().endsWith(getSequenceType().toLowerCase())) return true;
		}
		return false;
	}

	/** Whether a frame has no document read yet. */
	public synchronized boolean needsMetadataCheck() {
		for (Photo2 photo : photos) {
			if (!photo.isLoaded()) return true;
		}
		return false;
	}

	/** Reads the document of each frame that has none yet. */
	public synchronized void checkMetadata() {
		for (Photo2 photo : photos) {
			if (!photo.isLoaded()) {
				// reloadProperties only replaces the document; load then copies its values into
				// the columns.
				photo.reloadProperties(this);
				photo.load();
			}
		}
	}

	/** Takes the keyframe flags off all frames. */
	public synchronized void resetAll() {
		for (Photo2 photo : photos) {
			// This clears every flag of the frame, not only the keyframe flag.
			photo.setFlags(0);
		}
		setDirty(true);
	}

	/** Measures again each frame whose preview is there. */
	public void recalculate() {
		// Not synchronized, so the size is read again on each pass; frames without a preview are
		// passed over.
		for (int i = 0; i < size(); i++) {
			try {
				get(i).recalculate(this, i, false);
			} catch (InterruptedException e) {
				// The interrupt status is restored and the loop stops, so the frames after this
				// one stay unmeasured.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public void refresh() {
		status.refresh();
	}

	public synchronized void clearFirstSmoothed() {
		for (Photo2 photo : photos) {
			photo.setFirstSmoothed(null);
		}
	}

	public synchronized void clearSecondSmoothed() {
		for (Photo2 photo : photos) {
			photo.setSecondSmoothed(null);
		}
	}

	public synchronized void clearThirdSmoothed() {
		for (Photo2 photo : photos) {
			photo.setThirdSmoothed(null);
		}
	}
}
