package unnamed;

/**
 * The develop settings of one frame as a project snapshot keeps them: the frame's XMP document.
 */
public class PhotoData {

	private final PhotoProperties document;

	/**
	 * Keeps the document as given, and getDocument returns that same object.
	 */
	public PhotoData(PhotoProperties document) {
		this.document = document;
	}

	public PhotoProperties getDocument() {
		return document;
	}
}
