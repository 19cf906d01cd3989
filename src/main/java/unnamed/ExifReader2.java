package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.stream.ImageInputStream;

/** Reads the colour profile of a profile file, or the one embedded in an image; null when there is none. */
public class ExifReader2 {

    public static ICC_Profile readIccProfile(File file) throws IOException {
        try {
            // The file itself is tried first as a profile; a file that is not one makes this
            // throw, and that is caught below.
            return ICC_Profile.getInstance(file.getPath());
        } catch (IllegalArgumentException | IOException notAProfile) {
            // not a profile file: look for one embedded in the image
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            // createImageInputStream gives null when no stream provider can handle the file.
            if (in == null) {
                return null;
            }
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                return null;
            }
            // Only the first reader that claims the format is tried.
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                // Image 0 is the first image in the file, and a reader that can't describe its raw
                // type returns null.
                ImageTypeSpecifier type = reader.getRawImageType(0);
                if (type == null) {
                    return null;
                }
                ColorSpace space = type.getColorModel().getColorSpace();
                // Only ICC colour spaces carry a profile; any other colour space gives null.
                return space instanceof ICC_ColorSpace ? ((ICC_ColorSpace) space).getProfile() : null;
            } finally {
                // Frees the reader even when reading the type throws, before try-with-resources
                // closes the stream.
                reader.dispose();
            }
        }
    }
}
