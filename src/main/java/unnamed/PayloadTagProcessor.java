package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class PayloadTagProcessor extends HeaderTagProcessorBase {

  private static final Logger2 logger = loggerFor(PayloadTagProcessor.class);

  @Override
  @CheckForNull
  public ColorMatrix processTag(@Nonnull ImageEditor editor) {
    RawMetadata rw2Mass = (RawMetadata) editor.getMetadata();
    HeaderReader2 dModMeta = rw2Mass.getHeader();
    if( dModMeta.hasPayload() ) {
      return createTag(dModMeta.getPayload());
    }
    return null;
  }
}
