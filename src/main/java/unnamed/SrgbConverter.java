package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorConvertOp;

import javax.annotation.Nonnull;

/**
 * Responsible for converting an image from any color space to SRGB.
 */
public class SrgbConverter extends BaseProcessor {

	private static final Logger2 logger = createLogger(SrgbConverter.class);

    public SrgbConverter() {
        super(ImageFormatIds.COLOR);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        convertToSrgb(editor);
    }

    /**
     * Converts the specified image to Srgb color space.
     *
     * @param editor an editor for the image to convert to sRGB.
     */
    public void convertToSrgb(@Nonnull final ImageEditor editor) {
        logger.debug(SrgbMessages.decode(""));

        logImage(logger, ConversionMessages.decode(""), editor.getImage());
        
        ICC_Profile profile  = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        
        RenderingHints rh = null;
        ColorConvertOp op = new ColorConvertOp(new ICC_Profile[]{profile}, rh);
        
        editor.setImage(op.filter(editor.getImage(), null));

        logImage(logger, SrgbMessages.decode(""), editor.getImage());

    }

}
