package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

/** A frame of a render: its file and, once read, its image. */
public class RenderFrame {
    private final File file;
    private BufferedImage image;

    public RenderFrame(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public BufferedImage getImage() {
        // Null until setImage is called.
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
