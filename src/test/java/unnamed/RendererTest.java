/*
 * Renders folders of JPEG frames with Renderer and checks the result with ffprobe. ffprobe is
 * looked up in the same directory as the ffmpeg path set in LRTSettings. Other tests cover frame
 * listing in number order, failure with a missing ffmpeg or an empty folder, and the input and
 * output rates that buildCommand writes. Tests that run ffmpeg first point LRTSettings at a system
 * ffmpeg, and the missing-ffmpeg test points it at a path that does not exist. Since the settings
 * are shared, each test sets the path it needs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

/** The frames of a folder rendered to a video through ffmpeg. */
class RendererTest {

    @TempDir
    Path dir;

    /**
     * Writes count solid JPEG frames named frame_000.jpg, frame_001.jpg and so on. The red 40*i
     * and the blue 200-40*i leave Color's 0 to 255 range from i = 6, so count can be at most 6.
     */
    private File makeFrames(int count, int width, int height) throws Exception {
        File folder = dir.toFile();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(40 * i, 100, 200 - 40 * i));
            g.fillRect(0, 0, width, height);
            g.dispose();
            ImageIO.write(image, "jpg", new File(folder, String.format("frame_%03d.jpg", i)));
        }
        return folder;
    }

    /** Runs ffprobe on the video: frame count and size of its video stream. */
    private String probe(File video) throws Exception {
        // ffprobe decodes the first video stream to count its frames. It prints width, height and
        // frame count as one CSV line with no prefix, for example "320,180,5".
        Process p = new ProcessBuilder(Arrays.asList(ffprobe(), "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=nb_read_frames,width,height", "-of", "csv=p=0", video.getPath())).start();
        // Standard output is read fully before waitFor, so the process never blocks on a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    private static String ffprobe() {
        String ffmpeg = LRTSettings.getInstance().pathToFFMPEG;
        return new File(new File(ffmpeg).getParentFile(), "ffprobe").getPath();
    }

    private static void useFfmpeg() {
        // If /usr/bin/ffmpeg is absent, /usr/local/bin/ffmpeg is used without checking that it
        // exists.
        LRTSettings.getInstance().pathToFFMPEG = new File("/usr/bin/ffmpeg").exists() ? "/usr/bin/ffmpeg" : "/usr/local/bin/ffmpeg";
    }

    @Test
    void framesBecomeAVideoCroppedAndScaled() throws Exception {
        useFfmpeg();
        File folder = makeFrames(5, 400, 300);
        RenderPreset preset = new RenderPreset();
        preset.setFrameRate("25");
        // The 400 by 300 frames are 4:3. Cropped to 16:9 they are 400 by 225 (400 / (16/9)), and
        // scaled to width 320 that is 320 by 180, which the probe expects.
        boolean rendered = new Renderer().render(folder, "clip", preset, "mp4", false, 320, true, 16f / 9f, 180,
                true, true, "(c)", true, 3, false, false, false, "");
        assertTrue(rendered);
        File video = new File(folder, "clip.mp4");
        assertTrue(video.length() > 0);
        // every frame is in the video, cropped to 16:9 and scaled to the output size
        assertEquals("320,180,5", probe(video));
        // the frames stay unless the temporary files are to be deleted
        assertEquals(5, Renderer.listFrames(folder).length);
    }

    @Test
    void exportedFramesRenderInNumberOrder() throws Exception {
        // The files are empty and clip.mp4 is no frame: the listing goes by names, and sorts 1, 9,
        // 10 by number rather than 1, 10, 9 as text.
        for (String name : new String[]{"10.jpg", "9.jpg", "1.jpg", "clip.mp4"}) {
            new File(dir.toFile(), name).createNewFile();
        }
        File[] frames = Renderer.listFrames(dir.toFile());
        assertEquals("[1.jpg, 9.jpg, 10.jpg]", Arrays.toString(Arrays.stream(frames).map(File::getName).toArray()));
    }

    @Test
    void missingFfmpegFailsTheRender() throws Exception {
        // A path inside the empty temporary folder, so no program exists there.
        LRTSettings.getInstance().pathToFFMPEG = new File(dir.toFile(), "no-ffmpeg").getPath();
        File folder = makeFrames(2, 64, 48);
        assertFalse(new Renderer().render(folder, "clip", new RenderPreset(), "mp4", false, 64, false, 0f, 48,
                false, false, "", false, 0, false, false, false, ""));
        // The failed render leaves no video file behind.
        assertFalse(new File(folder, "clip.mp4").exists());
    }

    @Test
    void emptyFolderRendersNothing() {
        useFfmpeg();
        // ffmpeg is available here, but a folder with no frames still gives false.
        assertFalse(new Renderer().render(dir.toFile(), "clip", new RenderPreset(), "mp4", false, 64, false, 0f, 48,
                false, false, "", false, 0, false, false, false, ""));
    }

    @Test
    void speedAndFractionalRateSetTheInputRate() {
        RenderPreset preset = new RenderPreset();
        preset.setFrameRate("30000/1001");
        preset.setSpeed(2f);
        // buildCommand only builds the argument list, so the test needs no ffmpeg.
        List<String> command = new Renderer().buildCommand(new File("f"), new File("v.mp4"), preset, "");
        // Both rates are parsed as decimals, so the command must hold decimal values, not the
        // fraction "30000/1001".
        double input = Double.parseDouble(command.get(command.indexOf("-framerate") + 1));
        double output = Double.parseDouble(command.get(command.indexOf("-r") + 1));
        // Speed 2 doubles the input rate to about 59.94, while the output rate stays at the
        // preset's 29.97.
        assertEquals(2 * 30000d / 1001, input, 1e-9);
        assertEquals(30000d / 1001, output, 1e-9);
    }
}
