/*
 * Reads images of one format through the first image I/O reader registered for its name.
 * decodeImage and getSizeFromSource each open the source afresh and use image 0. Each disposes the
 * reader and closes the stream even when reading fails. readMetadata decodes the full image and
 * takes its figures from the colour model. Subclasses give only the format name, the file
 * extensions and the flavor.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * An image format reader that decodes through the platform's image I/O readers of its format name. Where the
 * platform has no reader for the format, reading fails with a ConfigException.
 */
public abstract class ImageIoFormatReader extends ImageFormatReader {

    private final String formatName;
    private final String[] extensions;
    private final Option flavor;

    protected ImageIoFormatReader(String formatName, String[] extensions, Option flavor) {
        this.formatName = formatName;
        this.extensions = extensions;
        this.flavor = flavor;
    }

    private ImageReader openReader(ImageInputStream iis) throws ConfigException {
        Iterator readers = ImageIO.getImageReadersByFormatName(formatName);
        if (!readers.hasNext()) {
            // The message is the format name that has no reader.
            throw new ConfigException(formatName);
        }
        // Only the first matching reader is tried.
        ImageReader reader = (ImageReader) readers.next();
        reader.setInput(iis);
        return reader;
    }

    public BufferedImage decodeImage(NamedStreamSource pSource, Map pParams) throws ConfigException, IOException {
        InputStream is = pSource.openStream();
        try {
            ImageInputStream iis = ImageIO.createImageInputStream(is);
            ImageReader reader = openReader(iis);
            try {
                // Only the first image is read; any further images in the file are ignored.
                return reader.read(0);
            } finally {
                reader.dispose();
            }
        } finally {
            is.close();
        }
    }

    public Dimension getSizeFromSource(NamedStreamSource pSource, Map params) throws ConfigException, IOException {
        InputStream is = pSource.openStream();
        try {
            ImageInputStream iis = ImageIO.createImageInputStream(is);
            ImageReader reader = openReader(iis);
            try {
                // Asks the reader for the size of image 0, so no BufferedImage is built here.
                return new Dimension(reader.getWidth(0), reader.getHeight(0));
            } finally {
                reader.dispose();
            }
        } finally {
            is.close();
        }
    }

    public Metadata2 readMetadata(NamedStreamSource pSource, Map pParams) throws ConfigException, IOException {
        // The pixels are decoded just to reach the colour model, so this costs as much as a full
        // read.
        BufferedImage image = decodeImage(pSource, pParams);
        boolean transparent = image.getColorModel().hasAlpha();
        // A palette is reported when the colour model is an IndexColorModel.
        boolean palette = image.getColorModel() instanceof java.awt.image.IndexColorModel;
        return new Metadata2(formatName, image.getColorModel().getPixelSize(), new ArrayList(), flavor, formatName,
                image.getHeight(), formatName, 1, -1, -1, -1, -1, image.getWidth(), false, transparent, palette,
                image.getColorModel().getNumColorComponents(), formatName);
    }

    public byte[] readRawBytesFromSource(NamedStreamSource pSource, Map params) throws ConfigException, IOException {
        return null;
    }

    public Describable2 readDocumentParams(NamedStreamSource pSource, Map params) throws ConfigException, IOException {
        return null;
    }

    public String readTextInfo(NamedStreamSource source, Map parms) throws ConfigException, IOException {
        return null;
    }

    public String[] getExtensions() {
        return extensions;
    }

    public boolean isCompatible(File oBinfile, File file, byte[] data) {
        // Returns false for every file, whatever its data.
        return false;
    }

    public Option[] getSupportedFlavors() {
        // A new one-element array is built on each call.
        return new Option[]{flavor};
    }

    public String getFormatDescription() {
        return formatName;
    }

    public String getFormatName() {
        return formatName;
    }
}
