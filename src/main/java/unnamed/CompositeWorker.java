/*
 * Builds a composite image from a sequence of source files as a background task and reports
 * progress through the owner's renderer. The CompositeImageBuilder given to the constructor
 * supplies every parameter and creates the file. doInBackground opens the progress display and
 * logs the settings. It then builds from either a slice of the source list or the full list,
 * finishes unless the renderer's composite worker was cancelled, may reveal the output path, and
 * clears the progress display.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import solvazo.AppLogger;
import solvazo.LoessSmoother;
import solvazo.Messages;
import solvazo.settings.LRTSettings;

/** A background task which builds a composite image from a sequence.
 * 
 */
public class CompositeWorker extends BackgroundTask<String, Void> {

    public final CompositeImageBuilder settings;
    public final ActionTarget owner;

    /**
     * Progress runs from 0 to the stripe count here, and the last call in this method sets both
     * bounds back to 0.
     */
    @Override
    public String doInBackground() {

        // Show a progress dialog
        owner.renderer.showProgress(
                FieldTextPool.decodeString(""),
                Messages.decodeString(
                        LoessSmoother
                                .decodeString("")) + ": " + settings.getOutputDir().getName(),
                0,
                settings.getStripeCount());

        AppLogger.logWarning("Creating composite from " + settings.getOutputDir().getPath());
        AppLogger.logWarning(("Stripes: " + settings.getStripeCount()));
        AppLogger.logWarning(("Transition: " + settings.getTransitionPercent() + "%"));
        AppLogger.logWarning(("Image dimensions: " + settings.getTargetSize().width + "" + settings.getTargetSize().height));
        AppLogger.logWarning(("Frame span: " + settings.getFadeOffset() + " / " + settings.getBlockSize()));
        AppLogger.logWarning(("Freeze frames: " + settings.getStartPercent() + " / " + settings.getEndPercent()));
        AppLogger.logWarning(("Stripe width: " + settings.getStripeWidth()));
        File file = null;
        // Fade offset and block size serve as start and end percentages of the source list, so
        // only a nonzero start or an end below 100 triggers slicing.
        if (settings.getFadeOffset() > 0 || settings.getBlockSize() < 100) {
            // Multiplying before dividing keeps integer precision. Example: 200 files with offset
            // 10 and block size 60 give copyOfRange(20, 120), which is 100 files because the end
            // is exclusive.
            final File[] newList = Arrays.copyOfRange(
                    settings.getSourceFiles(),
                    settings.getSourceFiles().length * settings.getFadeOffset() / 100,
                    settings.getSourceFiles().length * settings.getBlockSize() / 100);
            AppLogger.logWarning("New sequence size: " + newList.length);
            file = settings.createCompositeFile(newList);
        } else {
            // Without trimming, the builder uses its own full list.
            file = settings.createComposite();
        }

        // Cancellation skips only finish; the reveal and progress reset below still run.
        if (!owner.renderer.compositeWorker.isCancelled()) {
            owner.renderer.finish();
        }

        // Revealing is controlled by the global renderReveal setting, not by this task.
        if (LRTSettings.getInstance().renderReveal) {
            owner.renderer.reveal(file.getPath());
        }

        owner.renderer.showProgress(
                FieldTextPool.decodeString(""), "", 0, 0);
        return LoessSmoother.decodeString("");
    }

    /**
     * Title, note and the determinate flag go to the base task; owner and builder are kept for
     * doInBackground.
     */
    public CompositeWorker(
            final ActionTarget owner,
            final String aJobTitle,
            final String aNote,
            final boolean determinate,
            final CompositeImageBuilder settings) {
        super(aJobTitle, aNote, determinate);
        this.owner = owner;
        this.settings = settings;
    }
}
