/*
 * Builds a color-matrix tag from the header of a RawFrame image, or returns null when the header
 * has no color matrix.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class PayloadTagProcessor extends HeaderTagProcessorBase {

  private static final Logger2 logger = loggerFor(PayloadTagProcessor.class);

  @Override
  @CheckForNull
  public ColorMatrix processTag(@Nonnull ImageEditor editor) {
    // The metadata must be a RawFrame, or this cast throws ClassCastException.
    RawFrame rw2Mass = (RawFrame) editor.getMetadata();
    HeaderReader2 dModMeta = rw2Mass.getHeader();
    if( dModMeta.hasColorMatrix() ) {
      return createTag(dModMeta.getColorMatrix());
    }
    return null;
  }
}
