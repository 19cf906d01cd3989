/*
 * Composites frames and saves them using thread pools. renderWithOverlay walks the frames in
 * order, drawing the previous frame over each one at a clamped opacity, and hands each frame to a
 * ThumbnailWorker on a cached pool. renderAll submits one RenderTask per frame index to a fixed
 * pool sized by SolvaZoMain.getMaxThreads. Both methods block in awaitTasks until their pool has
 * terminated. The overlays are drawn on the calling thread in list order, so each frame already
 * holds its predecessor's blend, which itself holds earlier ones.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

public class ParallelImageComposer extends Renderer {

    ImageLoader renderer = new ImageLoader();

    /**
     * shutdown lets queued and running tasks finish but accepts no new ones. After waiting up to
     * one minute, the method keeps polling every 500 ms, so it returns only once the pool has
     * terminated.
     */
    private void awaitTasks(final ExecutorService executor) {
        executor.shutdown(); // disable new tasks being submitted

        try {

            // Wait a while for existing tasks to terminate
            executor.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {

            // Cancel if the current thread is interrupted
            executor.shutdownNow();

        }

        // Wait until all threads finish
        while (!executor.isTerminated()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                executor.shutdownNow();
            }
        }
    }

    private RenderFrame renderWithOverlay(final CopyOnWriteArrayList<RenderFrame> frames,
            RenderFrame previous, final File folder, int opacity) {
        ExecutorService executor = Executors.newCachedThreadPool();
        ImageSaver saver = new ImageSaver(this);

        for (int i = 0; i < frames.size(); i++) {
            RenderFrame frame = frames.get(i);

            if (previous != null) {
                Graphics2D graphics = frame.getImage()
                        .createGraphics();
                // Values below 1 are raised to 1, so 0 becomes 1; together with the cap of 95
                // below, an opacity of 50 gives an alpha of 0.5 after division by 100.
                if (opacity < 1) {
                    opacity = 1;
                }

                // clamp the opacity to at most 95 percent
                if (opacity > 95) {
                    opacity = 95;
                }

                // and create composite value in 0-1 range
                graphics.setComposite(AlphaComposite.SrcOver.derive(opacity / 100.0f));
                // The previous frame is drawn at the origin over this frame's image before this
                // frame is queued for saving.
                graphics.drawImage(previous.getImage(), 0, 0, null);
            }

            if (previous != null) {
                previous.getImage().getGraphics().dispose();
            }
            // After the loop, previous holds the last frame, which is returned; when frames is
            // empty, the argument comes back unchanged.
            previous = frame;

            RenderFrame current = frame;
            Runnable task = new ThumbnailWorker(this, current, saver, folder);
            executor.execute(task);
        }

        awaitTasks(executor);

        // The saver is shut down only after the pool has terminated, once no queued worker can
        // still use it.
        saver.shutdown();

        return previous;
    }

    /**
     * Runs one render task per frame.
     *
     * @param frames
     *            All the frames.
     */
    private void renderAll(final CopyOnWriteArrayList<RenderFrame> frames) {
        // initiate the threads
        ExecutorService executor = Executors.newFixedThreadPool(SolvaZoMain
                .getMaxThreads());
        // submit threads
        for (int i = 0; i < frames.size(); i++) {
            // Each task gets the shared list and its own index.
            int index = i;
            Runnable task = new RenderTask(this, frames, index);
            executor.execute(task);
        }
        awaitTasks(executor);
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, alternating two keys from the end.
     */
    public static String decodeChars(Object o) {
        Object input = o;
        int unusedKey = (3 ^ 5) << 4 ^ 3 << 1;
        String s;
        int length = (s = (String) input).length();
        char[] chars = new char[length];
        int evenKey = 4 << 3;
        int index;
        int next = index = length - 1;
        int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
        // Walks from the last character backwards, two positions per pass, XOR-ing one character
        // with oddKey and the one before it with evenKey. The break handles odd lengths, where the
        // first character gets oddKey, and an empty string returns empty.
        for (; next >= 0; next = index) {
            int position = index;
            char c = s.charAt(position);
            index--;
            chars[position] = (char) (c ^ oddKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            chars[nextPosition] = (char) (s.charAt(nextPosition) ^ evenKey);
        }
        return new String(chars);
    }

    /**
     * Returns the text unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
