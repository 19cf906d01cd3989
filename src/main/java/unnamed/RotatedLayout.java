/*
 * Reads the origin, extent and optional scale from an image's header and turns them into Insets
 * and a Dimension, rounding each coordinate to the nearest integer. For a 90 or 270 degree
 * rotation the insets swap their x and y inputs, and the size is passed to rotateSize with the
 * angle. Both methods require metadata that is a RawFrame.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

/** Computes the insets and size of an image's visible region, taking its rotation into account. */
public class RotatedLayout extends RotatableImageOp {

  /** Logger for this class. */
  private static final Logger2 LOGGER =
      Logger2.getLogger(RotatedLayout.class.getName());

  @Nonnull
  @Override
  public Insets getInsets(@Nonnull ImageEditor context) {
    LOGGER.traceEntry(ArrayCollection.decode(""), context);
    RawFrame metadata = (RawFrame) context.getMetadata();
    HeaderReader2 imageDimensions = metadata.getHeader();
    Fraction2[] lefttop = imageDimensions.getOrigin();
    Fraction2[] rightbottom = imageDimensions.getExtent();

    int imageWidth = context.getImage().getWidth();
    int imageHeight = context.getImage().getHeight();
    int left = (int) Math.round(lefttop[0].doubleValue());
    int top = (int) Math.round(lefttop[1].doubleValue());
    int right = (int) Math.round(rightbottom[0].doubleValue());
    int bottom = (int) Math.round(rightbottom[1].doubleValue());
    int offset = toRotationAngle(context.getOffset());
    // Only 90 and 270 exchange axes; both origin and extent swap x and y, while other angles keep
    // them.
    if (offset == 90 || offset == 270) {
      // swap values
      int temp = right;
      right = bottom;
      bottom = temp;
      temp = left;
      left = top;
      top = temp;
    }
    LOGGER.trace(LogFormats.decode(""), imageWidth, imageHeight,
        left, top, right, bottom);

    // Insets take (top, left, bottom, right); e.g. a 100x80 image with origin (10, 5) and extent
    // (60, 50) gives top 5, left 10, bottom 80-5-50 = 25, right 100-10-60 = 30.
    Insets insets = new Insets(top, left,
        imageHeight - top - bottom,
        imageWidth - left - right);
    LOGGER.traceExit(ArrayCollection.decode(""), insets);
    return insets;
  }

  @Nonnull
  @Override
  public Dimension getSize(@Nonnull ImageEditor context) {
    LOGGER.traceEntry(LogFormats.decode(""), context);
    RawFrame metadata = (RawFrame) context.getMetadata();
    HeaderReader2 imageDimensions = metadata.getHeader();
    Fraction2[] repeats = imageDimensions.getExtent();
    Fraction2[] mod = imageDimensions.hasScale() ? imageDimensions.getScale() : DEFAULT_TILES;
    int intWidth = (int) Math.round(repeats[0].doubleValue());
    int intHeight = (int) Math.round(repeats[1].doubleValue());

    // The extent is rounded before scaling and the product is rounded again, e.g. 10.6 becomes 11,
    // times 1.5 is 16.5, rounded to 17.
    int regionWidth = (int)
        Math.round(intWidth * mod[0].doubleValue());
    int regionHeight = (int)
        Math.round(intHeight * mod[1].doubleValue());

    int offset = toRotationAngle(context.getOffset());
    Dimension result =
        rotateSize(new Dimension(regionWidth, regionHeight), offset);
    LOGGER.traceExit(ArrayCollection.decode(""), result);
    return result;
  }
}
