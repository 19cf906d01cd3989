/*
 * Runs an ordered list of processors over an ImageEditor that wraps an image, its metadata and its
 * read parameters. The list is filled once, by the subclass's registerProcessors, during
 * construction. processMetadata builds an editor with no image, calls onEnd on every processor,
 * then calls onEvent on every processor. transformImage calls onEnd on every processor, then calls
 * onStart only on those whose accept returns true for the editor's format id, and returns the
 * editor's image. Any exception stops the pass and is rethrown wrapped in a RuntimeException.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Runs an ordered list of image processors over an image and its metadata.
 */
public abstract class ImageProcessingChain implements ImagePipeline {
    private static final String CLASS_NAME = ImageProcessingChain.class.getName();

    private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

    private final List<BaseProcessor> processors = new ArrayList<BaseProcessor>();

    public ImageProcessingChain() {
        // This is called from the superclass constructor, before subclass field initialisers run,
        // so implementations cannot rely on their own instance fields being set yet.
        registerProcessors(this.processors);
    }

    /**
     * Define list of image handlers.
     */
    abstract public void registerProcessors(@Nonnull List<BaseProcessor> processors);

    public final void processMetadata(@Nonnull ImageMetadata metadata, @Nonnull ReadParam storedInfo) {
        LOGGER.debug(HeaderReader.decode(("")), metadata, storedInfo);

        // create the image editor without an image
        final ImageEditor editor = new ImageEditor(/*image=*/ null, metadata, storedInfo);

        // run initializers
        runInitializers(editor);

        // run only metadata processors
        runProcessors(editor);
    }

    public final @Nonnull
    BufferedImage transformImage(@Nonnull BufferedImage image,
                                 @Nonnull ImageMetadata metadata,
                                 @Nonnull ReadParam storedInfo) {
        LOGGER.debug(Messages22.decode((""
)), image, metadata, storedInfo);

        // create the image editor
        final ImageEditor editor = new ImageEditor(image, metadata, storedInfo);

        // run initializers
        runInitializers(editor);

        // run filters
        runFilters(editor);

        return editor.getImage();
    }

    /**
     * Calls onEnd on every processor, in list order, before either pass. The first exception stops
     * the loop, leaving later processors uncalled.
     */
    private final void runInitializers(ImageEditor editor) {
        for(StreamHandler processor : processors) {
            final Class clazz = processor.getClass();
            LOGGER.debug(Messages22.decode((""
)), clazz);
            try {
                processor.onEnd(editor);
            } catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private final void runFilters(@Nonnull ImageEditor editor) {
        for(BaseProcessor processor : processors) {
            final Class clazz = processor.getClass();
            final String processorName = clazz.getName();
            try {
                // The format id is fetched again for each processor from the editor's
                // ReadOperation service.
                final ImageFormatIds formatId = editor.getService(ReadOperation.class).getFormatId();
                // A processor that rejects the format is skipped with a debug log and is not
                // treated as an error.
                if(!processor.accept(formatId)) {
                    LOGGER.debug(HeaderReader.decode((""
)), processorName, formatId);
                    continue;
                }
                // Elapsed time is wall-clock milliseconds taken around onStart only.
                long start = System.currentTimeMillis();
                LOGGER.debug(Messages22.decode((""
)), processorName);
                processor.onStart(editor);
                long elapsedTime = System.currentTimeMillis() - start;
                LOGGER.info(HeaderReader.decode((""
)), processorName, elapsedTime);
            } catch(Exception e) {
                LOGGER.error(Messages22.decode((""
)), processorName);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unlike runFilters, there is no format check here: onEvent runs for every processor.
     */
    private final void runProcessors(@Nonnull ImageEditor editor) {
        for(BaseProcessor processor : processors) {
            final Class clazz = processor.getClass();
            final String processorName = clazz.getName();
            try {
                long start = System.currentTimeMillis();
                LOGGER.debug(HeaderReader.decode((""
)), processorName);
                processor.onEvent(editor);
                long elapsedTime = System.currentTimeMillis() - start;
                LOGGER.info(Messages22.decode((""
)), processorName, elapsedTime);
            } catch(Exception e) {
                LOGGER.error(HeaderReader.decode((""
)), processorName);
                throw new RuntimeException(e);
            }
        }
    }
}
