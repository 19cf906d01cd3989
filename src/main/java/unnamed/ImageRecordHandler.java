/*
 * Processor registered under the IMAGE_RECORD id that sets scale factors on an ImageEditor from
 * the editor's image metadata. processRecord prefers the cached ChunkFileParser when hasPathInfo
 * accepts it, taking the first factor from its scale and the third from its rate. Otherwise it
 * falls back to the directory's DetailedPathData and uses either an enabled PathStyle's three
 * factors or the first two fractions.
 */
package unnamed;

public class ImageRecordHandler extends BaseProcessor {
    private void writeBasicPath(ImageEditor editor, ChunkFileParser imageData) {
        LOG.debug(HistogramThresholder.decodeString(""));

        editor.scaleFirstFactor(imageData.getScale());
        editor.scaleThirdFactor(imageData.getRate());
    }

    public ImageRecordHandler() {
        super(ImageFormatIds.IMAGE_RECORD);
    }

    /**
     * The style takes priority over fractions. When the style is absent or disabled and fractions
     * is null, no factor is set. The fractions array needs at least two entries, and the style's
     * components at least four for the log call.
     */
    private void writeDetailedPath(ImageEditor editor, DetailedPathData imageData) {
        PathFormat format = imageData.getPathFormat();
        Fraction2[] fractions = imageData.getFractions();
        PathStyle filter = imageData.getStyle();

        if (filter != null && filter.isEnabled()) {
            int[] components = filter.getComponents();
            LOG.debug(HistogramThresholder.decodeString(""),
                    format, editor.getOrderString(), Integer.toHexString(filter.getColorValue()),
                    components[0], components[1], components[2], components[3]
            );

            editor.scaleFirstFactor(filter.getFirst());
            editor.scaleSecondFactor(filter.getSecond());
            editor.scaleThirdFactor(filter.getThird());
        } else if (fractions != null) {
            LOG.debug(ChunkVisitor.decodeString(""), format);

            editor.scaleFirstFactor(fractions[0].doubleValue());
            editor.scaleThirdFactor(fractions[1].doubleValue());
        }
    }

    @Override
    public void process(ImageEditor editor) {
        processRecord(editor);
    }

    public void processRecord(ImageEditor editor) {
        LOG.info(ChunkVisitor.decodeString(""));
        // The cast requires the editor's metadata to be an ImageDataDirectory; any other type
        // throws ClassCastException.
        ImageDataDirectory imageDirectory = (ImageDataDirectory) editor.getMetadata();

        DetailedPathData imageData = imageDirectory.getImageDirectory();

        ChunkFileParser flashpixImageHeaderReader = (ChunkFileParser) imageDirectory.getCachedValue();
        if (this.hasPathInfo(flashpixImageHeaderReader)) {
            this.writeBasicPath(editor, flashpixImageHeaderReader);
        } else {
            this.writeDetailedPath(editor, imageData);
        }
    }

    /**
     * Accepts only a non-null parser with a thumbnail and either a nonzero frame count or exactly
     * 1 ms per frame. For example, 0 frames at 1 ms passes, but 0 frames at 40 ms fails.
     */
    private boolean hasPathInfo(ChunkFileParser imageHeader) {
        return imageHeader != null && imageHeader.hasThumbnail() && (imageHeader.getFrameCount() != 0 ||
                imageHeader.getMillisecondsPerFrame() == 1);
    }

    private static final Logger2 LOG = getLogger(ImageRecordHandler.class);
}
