package unnamed;

import java.io.File;
import java.io.IOException;

import solvazo.AppLogger;

/** Hands the composed image of a frame to the saver, under the frame's file name in the folder. */
public class ThumbnailWorker implements Runnable {
    public final ParallelImageComposer composer;
    public final RenderFrame frame;
    public final ImageSaver saver;
    public final File folder;

    public ThumbnailWorker(ParallelImageComposer composer, RenderFrame frame, ImageSaver saver, File folder) {
        this.composer = composer;
        this.frame = frame;
        this.saver = saver;
        this.folder = folder;
    }

    @Override
    public void run() {
        // Only the frame file's name is kept, so frames with the same name from different folders
        // get the same target.
        File target = new File(folder, frame.getFile().getName());
        try {
            saver.submitSave(frame.getImage(), target);
        } catch (IOException e) {
            // A failed save is logged and the run ends; nothing is rethrown to the thread that
            // runs this task.
            AppLogger.logError("Could not save " + target.getPath(), e);
        }
    }
}
