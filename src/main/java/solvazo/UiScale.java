/*
 * Holds one shared scale factor, default 1, and derives from it and a probe label's font the font
 * sizes and image sizes used by the UI. Each font size comes from getFontSize times a fixed ratio.
 * Images are loaded from URLs and optionally resized to a target width adjusted by the factor.
 * Several scaling helpers return their input unchanged.
 */
package solvazo;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import unnamed.ImageScaler;
import unnamed.ScaleMethod;
import unnamed.ScaleMode;
import unnamed.UiText;

/**
 * Singleton holding the UI scale factor and the font sizes derived from the default label font.
 */
public class UiScale {
    private static UiScale instance = null;

    private static final JLabel sizeProbe = new JLabel(UiText.decode(""));

    private float scale = 1F;

    /**
     * Returns value as given and ignores the fit factor, as fitFloat, scaleInt and scaleFloat also
     * do.
     */
    public int fitInt(int value, float onOSXFitFactor) {
        return value;
    }

    public float fitFloat(float value, float onOSXFitFactor) {
        return value;
    }

    public Border createBorder(int borderSize) {
        return BorderFactory.createEmptyBorder(borderSize, borderSize, borderSize, borderSize);
    }

    public BufferedImage loadImage(URL url) {
        return loadImageScaled(url, -1);
    }

    /**
     * A width of -1, as loadImage passes, means no resizing.
     */
    public BufferedImage loadImageScaled(URL url, int destImageWidth) {
        return loadImageWithFactor(url, destImageWidth, 1.0F);
    }

    public BufferedImage loadImageWithFactor(URL url, int destImageWidth, float onOSXFitFactor) {
        try {
            // ImageIO's disk cache is switched off, so reads stay in memory.
            ImageIO.setUseCache(false);

            BufferedImage img = ImageIO.read(url);
            float scaleFactor = 1;
            // scaleFactor is the source width over the target width; e.g. 64 px to 32 px gives 2,
            // and at scale 1.5 with fit factor 1 the result is 64 * 1.5 / 2 = 48 px.
            if (destImageWidth > -1)
                scaleFactor = (float) img.getWidth() / destImageWidth;

            // When the target equals the source width, nothing is resized, even if scale is not 1.
            if (scaleFactor != 1)
                img = ImageScaler.resize(img, ScaleMethod.PREFERRED, ScaleMode.PREFERRED,
                        (int) (img.getWidth() * (1 + onOSXFitFactor * (scale - 1)) / scaleFactor),
                        (int) (img.getHeight() * (1 + onOSXFitFactor * (scale - 1)) / scaleFactor),
                        new BufferedImageOp[]{ImageScaler.DEFAULT_OP});

            return img;
        } catch (Throwable e) {
            AppLogger.logError("Could not load image resource: " + url, e);
        }

        return null;
    }

    public int scaleInt(int value) {
        return value;
    }

    public float scaleFloat(float value) {
        return value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Created on the first call and shared after that.
     */
    public static UiScale getInstance() {
        if (instance == null)
            instance = new UiScale();

        return instance;
    }

    /**
     * On macOS the probe font size is multiplied by scale, elsewhere also by 0.9; e.g. 13 at scale
     * 1 gives 13 or 11.7. The fallback drops the 0.9.
     */
    public float getFontSize() {
        try {
            return SolvaZoMain.isMacOs() ? sizeProbe.getFont().getSize() * scale :
                    1F * sizeProbe.getFont().getSize() * scale * 0.9F;
        } catch (Throwable e) {
            e.printStackTrace();
            return sizeProbe.getFont().getSize() * scale;
        }
    }

    /**
     * The same as getSmallerSize, 0.9 of the font size; e.g. 11.7 gives 10.53.
     */
    public float getDefaultSize() {
        return getSmallerSize();
    }

    public float getSmallerSize() {
        return getFontSize() * 0.9F;
    }

    public float getSmallSize() {
        return getFontSize() * 0.8F;
    }

    public float getThreeQuarterSize() {
        return getFontSize() * 0.75F;
    }

    public float getHalfSize() {
        return getFontSize() * 0.5F;
    }

    public float getNormalSize() {
        return getFontSize();
    }

    public float getLargeSize() {
        return getFontSize() * 1.2F;
    }

    public float getMediumLargeSize() {
        return getFontSize() * 1.4F;
    }

    public float getHugeSize() {
        return getFontSize() * 1.6F;
    }
}
