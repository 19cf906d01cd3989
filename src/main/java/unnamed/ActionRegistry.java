/*
 * Supplies the processors for an image processing chain by appending nine of them, in a fixed
 * order, to the list it is handed, and exposes a logger named after this class.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ActionRegistry extends ImageProcessingChain {

    private static final String CLASS_NAME2 = ActionRegistry.class.getName();
    /**
     * The logger is created once per class load under the class name and is handed out by
     * getRegistry.
     */
    private static final Logger2 REGISTRY = Logger2.getLogger(CLASS_NAME2);

    @Override
    public void registerProcessors(@Nonnull List<BaseProcessor> baseProcessors) {
        // Processors are appended after whatever the list already holds. The log processor is the
        // only one given this chain as an argument. Moving a line changes that processor's
        // position in the list.
        baseProcessors.add(new LogProcessor(this));
        baseProcessors.add(new ImageRecordHandler());
        baseProcessors.add(new GifGammaHandler());
        baseProcessors.add(new DefaultProcessor());
        baseProcessors.add(new IptcRule());
        baseProcessors.add(new PriorityScorer());
        baseProcessors.add(new SizedBorderRenderer());
        baseProcessors.add(new OrientationProcessor());
        baseProcessors.add(new SrgbConverter());
    }

    public static Logger2 getRegistry() {
        return REGISTRY;
    }
}
