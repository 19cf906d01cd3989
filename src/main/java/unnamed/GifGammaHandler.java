/*
 * Reads a cached parser from the editor's metadata. When that parser reports alpha, it scales all
 * three editor factors by 2 raised to a gamma exponent; otherwise it only logs.
 */
package unnamed;

public class GifGammaHandler extends NullFilter {

    private static final String TAG = "";

    private static final Logger2 LOGGER = Logger2.getLogger(TAG);

    @Override
    public void process(ImageEditor editor) {
        LOGGER.log(FilterMessages.decode(""));
        ImageDataDirectory mda = (ImageDataDirectory) editor.getMetadata();
        ChunkFileParser xmp = (ChunkFileParser) mda.getCachedValue();
        if (xmp != null && xmp.hasAlpha()) {
            // The version is read as hundredths, so a version of 150 gives an exponent of 1.5 and
            // a scale of about 2.83.
            double gammaExponent = xmp.getVersion() / 100.0d;
            LOGGER.timing(com.drew.imaging.gif.nuL.l(""), gammaExponent);
            double scale = Math.pow(2.0d, gammaExponent);
            editor.scaleFirstFactor(scale);
            editor.scaleSecondFactor(scale);
            editor.scaleThirdFactor(scale);
        }
    }
}
