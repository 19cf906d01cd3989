/*
 * Centres content of the header's tile size inside the header's image size. apply reads both sizes
 * from the raw file header, keeps the tile size as the content size, and splits the leftover width
 * and height into equal insets. getSize and getInsets return those stored values, so they give
 * null until apply has run on the editor.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class CenteredInsetsOp extends RotatableImageOp {

	private static final Logger2 logger = loggerFor(CenteredInsetsOp.class);

	@CheckForNull
	private Dimension contentSize;
	@CheckForNull
	private Insets padding;

	@Nonnull
	@Override
	public Insets getInsets(@Nonnull ImageEditor editor) {
		return this.padding;
	}

	@Override
	public void apply(@Nonnull ImageEditor editor) throws Exception {
		logger.log(com.drew.metadata.bmp.nuL.l(""), editor);

		// The editor's metadata must be a RawIfd, or this cast throws ClassCastException.
		RawIfd raw = (RawIfd) editor.getMetadata();
		FileHeader fh = raw.getRawHeader().getFileHeader();
		this.contentSize = fh.getTileSize();

		Dimension imgSize = fh.getImageSize();

		// Integer division rounds down: an image 101 high around content 96 high gives (101 - 96)
		// / 2 = 2 for both the top and the bottom inset.
		int topInset = (imgSize.height - this.contentSize.height) / 2;
		int leftInset = (imgSize.width - this.contentSize.width) / 2;
		int bottomInset = (imgSize.height - this.contentSize.height) / 2;
		int rightInset = (imgSize.width - this.contentSize.width) / 2;
		this.padding = new Insets(topInset, leftInset, bottomInset, rightInset);

		logger.logValues(InsetMessages.l(""), imgSize, this.contentSize, this.padding);
	}

	@Nonnull
	@Override
	public Dimension getSize(@Nonnull ImageEditor editor) {
		return this.contentSize;
	}
}
