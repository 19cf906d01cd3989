/*
 * Turns the first three short values of a chromaticity record into X, Y and Z on the tag value,
 * scaling each by 1/1024.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ChromaticityHandler extends TagHandler {

  private static final Logger2 logger = loggerFor(ChromaticityHandler.class);

  public void applyScale(@Nonnull TagValue tagValue) {
    logger.debug(com.drew.imaging.png.NuL.l(""), tagValue);

    ChromaRecord chromaField = (ChromaRecord) tagValue.getEntry().getField();

    short[] data = chromaField.getValues();
    double scale = 0.0009765625;

    // For example, a stored 512 gives 0.5. The record needs at least three values, or this throws
    // ArrayIndexOutOfBoundsException.
    tagValue.setX(0.0009765625 * data[0]);
    tagValue.setY(0.0009765625 * data[1]);
    tagValue.setZ(0.0009765625 * data[2]);
  }

  public ChromaticityHandler() {
    super(HandlerKind.CHROMATICITY);
  }
}
