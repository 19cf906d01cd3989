package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.RescaleOp;

import org.junit.jupiter.api.Test;

/** The image tasks: scaling keeps the proportions unless told to fit exactly, and the ops run on the result. */
class ImageOpsTaskTest {

    private static BufferedImage image(int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, 0x404040);
            }
        }
        return image;
    }

    @Test
    void scalingKeepsProportionsAndAppliesOps() throws Exception {
        BufferedImageOp brighten = new RescaleOp(2f, 0f, null);
        BufferedImage result = new ImageOpsTask(image(400, 200), 100, 100, new BufferedImageOp[]{brighten}).call();
        assertEquals(100, result.getWidth());
        assertEquals(50, result.getHeight());
        assertEquals(0x808080, result.getRGB(50, 25) & 0xFFFFFF);
    }

    @Test
    void portraitFitsByHeightAndExactFitStretches() throws Exception {
        BufferedImage portrait = new ImageFilterTask2(image(200, 400), ImageRegion.DEFAULT, 100, 100, new BufferedImageOp[0]).call();
        assertEquals(50, portrait.getWidth());
        assertEquals(100, portrait.getHeight());
        BufferedImage exact = new FilterTask(image(200, 400), RenderOptions.SPEED, ImageRegion.FIT_EXACT, 30, 20, new BufferedImageOp[0]).call();
        assertEquals(30, exact.getWidth());
        assertEquals(20, exact.getHeight());
    }

    @Test
    void paddingSurroundsTheImage() throws Exception {
        BufferedImage padded = new ImageFilterTask3(image(10, 10), 5, Color.RED, new BufferedImageOp[0]).call();
        assertEquals(20, padded.getWidth());
        assertEquals(Color.RED.getRGB(), padded.getRGB(0, 0));
        assertEquals(0x404040, padded.getRGB(10, 10) & 0xFFFFFF);
    }
}
