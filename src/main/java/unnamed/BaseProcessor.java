package unnamed;

import java.awt.image.RenderedImage;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base of the processors of the image processing chain. A processor works on the kinds of image it names (all of
 * them when it names none) and takes part in three steps: {@link #prepare} before the others run (initializers),
 * {@link #process} on the image, and {@link #apply} on the metadata alone. Each step does nothing unless a processor
 * overrides it.
 */
public abstract class BaseProcessor implements StreamHandler {

    @Nonnull
    private final List<ImageFormatIds> supportedTypes;

    protected BaseProcessor(@Nonnull ImageFormatIds... supportedTypes) {
        // Naming no types accepts every ImageFormatIds value. Arrays.asList gives a fixed-size
        // list over the array.
        this.supportedTypes = Arrays.asList(supportedTypes.length == 0 ? ImageFormatIds.values() : supportedTypes);
    }

    /**
     * These three logger methods are the same lookup by class name.
     */
    protected static Logger2 getLogger(@Nonnull Class<?> clazz) {
        return Logger2.getLogger(clazz.getName());
    }

    protected static Logger2 createLogger(@Nonnull Class<?> clazz) {
        return getLogger(clazz);
    }

    protected static Logger2 loggerFor(@Nonnull Class<?> clazz) {
        return getLogger(clazz);
    }

    /** Logs the size, sample model and colour model of an image, after the given text. */
    protected static void logImage(@Nonnull Logger2 logger, @Nonnull String prefix, RenderedImage image) {
        // A null image is logged as "null" instead of failing.
        if (image == null) {
            logger.debug(prefix + "null");
            return;
        }
        logger.debug(prefix + "%dx%d %s %s", image.getWidth(), image.getHeight(), image.getSampleModel(),
                image.getColorModel());
    }

    public boolean accept(@Nonnull ImageFormatIds id) {
        // Acceptance is an exact match against the named types.
        return supportedTypes.contains(id);
    }

    public void prepare(@Nonnull ImageEditor editor) throws Exception {
    }

    public void process(@Nonnull ImageEditor editor) throws Exception {
    }

    public void apply(@Nonnull ImageEditor editor) throws Exception {
    }

    /** Initializer step: the chain runs it on every processor first. */
    public void onEnd(ImageEditor editor) throws Exception {
        // onEnd is the hook that runs the prepare step.
        prepare(editor);
    }

    /** Image step: the chain runs it on the processors that accept the kind of image read. */
    public void onStart(ImageEditor editor) throws Exception {
        // onStart is the hook that runs the process step.
        process(editor);
    }

    /** Metadata step. */
    public void onEvent(ImageEditor editor) throws Exception {
        // onEvent is the hook that runs the apply step.
        apply(editor);
    }
}
