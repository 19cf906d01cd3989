package unnamed;

import java.io.IOException;
import java.util.List;

import solvazo.AppLogger;

/** Reads the image of one frame of the composer's frames. */
public class RenderTask implements Runnable {
    public final ParallelImageComposer composer;
    public final List<RenderFrame> frames;
    public final int index;

    public RenderTask(ParallelImageComposer composer, List<RenderFrame> frames, int index) {
        this.composer = composer;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        RenderFrame frame = frames.get(index);
        try {
            frame.setImage(new ImageLoader().read(frame.getFile()));
        } catch (IOException e) {
            AppLogger.logError("Could not read frame " + frame.getFile().getPath(), e);
        }
    }
}
