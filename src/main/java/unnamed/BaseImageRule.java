package unnamed;

import javax.annotation.Nonnull;

/**
 * White balance step of a TIFF-based raw image: scales each channel by the inverse of the camera's neutral white
 * (AsShotNeutral) the raster IFD, else the primary IFD, gives.
 */
public class BaseImageRule extends BaseProcessor {

    public BaseImageRule() {
        super(ImageFormatIds.RAW);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        RawFrame frame = (RawFrame) editor.getMetadata();
        // The main header is preferred when it has the neutral. Otherwise the alternate header is
        // used, and it is checked below.
        HeaderReader2 header = frame.getMainHeader().hasAsShotNeutral() ? frame.getMainHeader() : frame.getAltHeader();
        if (!header.hasAsShotNeutral()) {
            return;
        }
        Fraction2[] neutral = header.getAsShotNeutral();
        // At least three values are needed. A neutral of 0.5 gives a factor of 2, and a zero gives
        // an infinite factor.
        editor.scaleFirstFactor(1.0 / neutral[0].doubleValue());
        editor.scaleSecondFactor(1.0 / neutral[1].doubleValue());
        editor.scaleThirdFactor(1.0 / neutral[2].doubleValue());
    }
}
