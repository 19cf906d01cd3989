package solvazo.photo;

import java.io.File;

/**
 * A list of frames taken from a sequence: the sequence of the table, a segment between keyframes, the frames of a
 * project.
 */
public class PhotoList extends Photo {

	private Photo sequence;
	private File projectFile;

	public PhotoList() {
	}

	public PhotoList(Photo sequence) {
		this.sequence = sequence;
	}

	public synchronized void add(Photo photo) {
		add((Photo2) photo);
	}

	@Override
	public synchronized void add(Photo2 photo) {
		photos.add(photo);
	}

	public synchronized void removePhoto(int index) {
		if (index >= 0 && index < photos.size()) photos.remove(index);
	}

	@Override
	public Photo getSequence() {
		return sequence == null ? this : sequence;
	}

	public void setProjectFile(File projectFile) {
		this.projectFile = projectFile;
	}

	public boolean isFromProject() {
		return projectFile != null;
	}

	/** Whether every frame has its measured luminance. */
	public synchronized boolean isComplete() {
		for (Photo2 photo : photos) {
			if (photo.getLuminance() == null) return false;
		}
		return true;
	}
}
