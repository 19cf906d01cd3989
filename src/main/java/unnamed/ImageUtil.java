/*
 * Wraps javax.imageio and Java2D to read an image file's size, draw a Swing icon into an ARGB
 * image, and write an image as JPEG or TIFF. Each reader or writer taken from ImageIO is disposed
 * in a finally block. For a JPEG with a profile file, writeImage has embedIcc edit the writer's
 * default metadata before the write.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;

public class ImageUtil {

    /** Whether an image reader takes the file and finds an image of a size in it. */
    public static boolean isValidImage(File file) {
        return getImageSize(file) != null;
    }

    /** The width and height of the file's first image, read from its header; null when no reader takes it. */
    public static Dimension getImageSize(File file) {
        if (file == null || !file.isFile())
            return null;
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            if (in == null)
                return null;
            // Only the first reader ImageIO offers is tried.
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext())
                return null;
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return new Dimension(reader.getWidth(0), reader.getHeight(0));
            } finally {
                reader.dispose();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The icon painted into an image of its size. */
    public static Image toImage(Icon icon) {
        if (icon == null)
            return null;
        // BufferedImage rejects sizes below 1, so an icon reporting 0 by 0 still gets a 1 by 1
        // image.
        BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }

    /**
     * Writes the image as a JPEG (with the ICC profile of iccFile embedded, when there is one) or as a TIFF.
     * @return false when no writer takes the image
     */
    public static boolean writeImage(BufferedImage image, boolean jpeg, File iccFile, File target) throws IOException {
        if (image == null || target == null)
            return false;
        // JPEG has no alpha channel, so an image with alpha is first drawn onto an opaque RGB
        // image; its transparent parts land on that image's initial black.
        if (jpeg && image.getColorModel().hasAlpha()) {
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            image = rgb;
        }
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(jpeg ? "jpeg" : "tiff");
        if (!writers.hasNext())
            return false;
        ImageWriter writer = writers.next();
        try {
            ImageWriteParam param = writer.getDefaultWriteParam();
            IIOMetadata metadata = null;
            if (jpeg) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                // Explicit mode must be set for the quality to take effect; 0.95 is near the top
                // of the 0 to 1 scale.
                param.setCompressionQuality(0.95f);
                if (iccFile != null && iccFile.isFile()) {
                    metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), param);
                    embedIcc(metadata, ICC_Profile.getInstance(iccFile.getPath()));
                }
            }
            // The stream opened on a File does not truncate it, so overwriting a longer old file
            // would leave its tail behind; deleting first avoids that.
            if (target.exists())
                target.delete();
            try (ImageOutputStream out = ImageIO.createImageOutputStream(target)) {
                writer.setOutput(out);
                writer.write(null, new IIOImage(image, null, metadata), param);
            }
            return true;
        } finally {
            writer.dispose();
        }
    }

    /** Puts the profile into the JPEG metadata's APP2 ICC marker. */
    private static void embedIcc(IIOMetadata metadata, ICC_Profile profile) throws IOException {
        String format = "javax_imageio_jpeg_image_1.0";
        // app2ICC goes under app0JFIF in the native JPEG tree, so when there is no JFIF node the
        // profile is silently left out.
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
        IIOMetadataNode jfif = (IIOMetadataNode) root.getElementsByTagName("app0JFIF").item(0);
        if (jfif == null)
            return;
        IIOMetadataNode icc = new IIOMetadataNode("app2ICC");
        icc.setUserObject(profile);
        jfif.appendChild(icc);
        // setFromTree is what puts the edited tree back into the metadata.
        metadata.setFromTree(format, root);
    }
}
