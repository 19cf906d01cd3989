package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImagingOpException;
import java.io.File;
import java.io.IOException;

public class ImageColorConverter {

    /**
     * Converts the given color image to use the given color model.
     */
    public BufferedImage withColorModel(BufferedImage image, ColorModel colorModel) throws ImagingOpException {
        return new BufferedImage(colorModel, image.getRaster(), false, null);
    }

    /**
     * Convert given color image to use the given color profile.
     */
    public BufferedImage convertToIccProfile(BufferedImage image, ICC_Profile profile) throws ImagingOpException {
        // Create a new ICC space
        ICC_ColorSpace cs = new ICC_ColorSpace(profile);
        return convertToColorSpace(image, cs);
    }

    /**
     * Converts the given color image to use the given color space.
     */
    public BufferedImage convertToColorSpace(BufferedImage image, ColorSpace cs) throws ImagingOpException {
        ColorModel newCM = deriveDefaultColorModel(image, cs);
        return withColorModel(image, newCM);
    }

    /**
     * Converts from the colorspace of the source image to the destination colorspace
     */
    public BufferedImage convertFromSourceSpace(BufferedImage image, ColorSpace destCS) {
        ColorSpace srcCS = image.getColorModel().getColorSpace();

        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);

        ColorConvertOp op = new ColorConvertOp(srcCS, destCS, hints);
        image = op.filter(image, null);

        // Create default image with destination CS
        image = convertToColorSpace(image, destCS);

        return image;
    }


    /**
     * Converts from between colorspaces
     */
    public BufferedImage convertBetweenSpaces(BufferedImage image, ColorSpace srcCS, ColorSpace destCS) {

        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);

        ColorConvertOp op = new ColorConvertOp(srcCS, destCS, hints);

        // Create default image with source CS
        image = convertToColorSpace(image, srcCS);

        image = op.filter(image, null);

        // Create default image with destination CS
        image = convertToColorSpace(image, destCS);

        return image;
    }

    /**
     * Converts between colorspaces, applying the conversion twice
     */
    public BufferedImage convertBetweenSpacesTwice(BufferedImage image, ColorSpace srcCS, ColorSpace destCS) {

        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);

        // Create default image with source CS
        image = convertToColorSpace(image, srcCS);

        ColorConvertOp op = new ColorConvertOp(srcCS, destCS, hints);

        image = op.filter(image, null);

        // Reinterpret with the source CS and convert once more
        image = convertToColorSpace(image, srcCS);

        image = op.filter(image, null);

        // Create default image with destination CS
        image = convertToColorSpace(image, destCS);

        return image;
    }

    /**
     * Converts the given color image to use the given color profile.
     */
    public BufferedImage convertToProfile(BufferedImage image, ICC_Profile profile) {
        // Create a new ICC space
        ICC_ColorSpace cs = new ICC_ColorSpace(profile);

        return convertFromSourceSpace(image, cs);
    }

    /**
     * Converts the given color image to the RGB color space.
     */
    public BufferedImage toRgb(BufferedImage image) {
        ColorSpace rgbCS = ColorSpace.getInstance(ColorSpace.CS_sRGB);

        // Change to RGB cs
        ColorModel rgbCM = ColorModel.getRGBdefault();

        rgbCS = rgbCM.getColorSpace();

        BufferedImage newImage = convertFromSourceSpace(image, rgbCS);

        return newImage;
    }

    /**
     * Creates a new color model for the image that is the same as the source color model
     * only using the given color space.
     */
    public ColorModel deriveDefaultColorModel(BufferedImage image, ColorSpace cs) throws ImagingOpException {
        return deriveColorModel(image, cs, false);
    }

    /**
     * Creates a new color model for the image that is the same as the source color model
     * only using the given color space.
     *
     * @param removeAlpha Removes alpha from the image?
     */
    public ColorModel deriveColorModel(BufferedImage image, ColorSpace cs, boolean removeAlpha) throws ImagingOpException {
        return remapColorModel(image.getColorModel(), cs, removeAlpha);
    }

    /**
     * Converts between two color profiles
     */
    public BufferedImage convertBetweenProfiles(BufferedImage image, ICC_Profile fromICC, ICC_Profile toICC) {
        ICC_ColorSpace fromCS = new ICC_ColorSpace(fromICC);
        ICC_ColorSpace toCS = new ICC_ColorSpace(toICC);

        return convertBetweenSpaces(image, fromCS, toCS);
    }

    /**
     * Converts the given image from the given color space to the default RGB color space.
     *
     * @param image    the image to convert
     * @param targetCS the color space the image is converted from
     * @return the new converted image
     */
    public BufferedImage convertFromRgb(BufferedImage image, ColorSpace targetCS) {
        // Change to RGB cs
        ColorModel rgbCM = ColorModel.getRGBdefault();

        ColorSpace rgbCS = rgbCM.getColorSpace();

        return convertBetweenSpaces(image, targetCS, rgbCS);
    }

    /**
     * Reads an ICC profile from the given file and converts the image with it.
     *
     * @return the converted image, or the same image if no profile was read
     */
    public BufferedImage convertToFileProfile(BufferedImage image, File iccFile) throws ConfigException, IOException {
        ICC_Profile profile = ExifReader2.readIccProfile(iccFile);
        if (profile == null) {
            return image;
        }
        ICC_ColorSpace iccCs = new ICC_ColorSpace(profile);
        BufferedImage newImage = convertFromRgb(image, iccCs);

        return newImage;
    }

    /**
     * Creates a new color model using the same characteristics of the given source color model
     * and the desired color space
     */
    public ColorModel remapColorModel(ColorModel srcCM, ColorSpace cs, boolean removeAlpha) throws ImagingOpException {
        ColorModel destCM;
        if (srcCM instanceof ComponentColorModel) {
            ComponentColorModel ccm = (ComponentColorModel) srcCM;

            if (removeAlpha) {
                destCM = new ComponentColorModel(cs, false, false, ColorModel.OPAQUE, ccm.getTransferType());
            } else {
                destCM = new ComponentColorModel(cs, ccm.hasAlpha(), ccm.isAlphaPremultiplied(),
                        ccm.getTransparency(), ccm.getTransferType());
            }

        } else if (srcCM instanceof DirectColorModel) {
            DirectColorModel dcm = (DirectColorModel) srcCM;

            int bits = dcm.getRedMask() | dcm.getGreenMask() | dcm.getBlueMask() | dcm.getAlphaMask();
            int numBits = countSetBits(bits);
            destCM = new DirectColorModel(cs, numBits, dcm.getRedMask(), dcm.getGreenMask(),
                    dcm.getBlueMask(), dcm.getAlphaMask(), dcm.isAlphaPremultiplied(), dcm.getTransferType());
        } else {
            throw new ImagingOpException(StringCodec.decode(""));
        }

        return destCM;
    }

    /**
     * Counts the number of on bits
     */
    private int countSetBits(int value) {
        int num = 0;

        while (value != 0) {
            num = ((value & 0x01) == 1) ? num + 1 : num;  // Count on bits
            value >>>= 1;
        }
        return num;
    }
}
