/*
 * Decodes strip-organized packed pixel data into a BufferedImage, row by row. drawImage walks the
 * strips, works out how many bytes each strip's rows should fill, reorders the raw bytes by fill
 * order through unpackBundle, and passes them to decodeStrip. decodeStrip reads pixels bit by bit,
 * converts and draws those inside the image, and realigns to a byte at the end of each row. Row
 * and column live in fields, so the position carries over from one strip to the next.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class PixelRowDecoder extends ImageLayer {

    private final int width;
    private final StripData stripData;
    private final int height;
    private final int bitDepth;
    private int row;
    private final int bitOrder;
    private int column;
    private final int stripHeight;

    public void drawImage(BufferedImage targetImage) throws ConfigException, IOException {
        for (int index = 0; index < stripData.strips.length; index++) {
            // Example: with height 100 and stripHeight 32, strip 3 has 100 - 96 = 4 rows left, so
            // min gives 4 rather than 32.
            int remainingRows = height - index * stripHeight;
            int currentStripHeight = Math.min(remainingRows, stripHeight);
            int totalPixels = currentStripHeight * width;
            // Rounds bits up to whole bytes. For example, 10 pixels at 3 bits is 30 bits, and (30
            // + 7) / 8 gives 4 bytes.
            int expectedBytes = (totalPixels * bitDepth + 7) / 8;
            byte[] rawData = stripData.strips[index].data;
            byte[] orderedData = unpackBundle(rawData, bitOrder, expectedBytes);
            decodeStrip(targetImage, orderedData, totalPixels);
        }
    }

    private void decodeStrip(BufferedImage targetImage, byte[] stripData, int pixelsToRead) throws ConfigException, IOException {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(stripData);
        BitInputStream2 bitReader = new BitInputStream2(byteStream);
        int pixelsRead = 0;
        while (true) {
            if (pixelsRead >= pixelsToRead) {
                break;
            }
            int[] pixel = readPixel(bitReader);
            // Pixels beyond the right or bottom edge are still read, which keeps the bit position
            // right, but they are not drawn.
            if (column < width && row < height) {
                pixel = convertPixel(pixel, column);
                decoder.decodeInto(targetImage, pixel, column, row);
            }
            column++;
            if (column < width) {
                pixelsRead++;
                continue;
            }
            column = 0;
            row++;
            // Each row starts on a byte boundary, so any unused bits of a row's last byte are
            // skipped.
            bitReader.alignToByte();
            if (row < height) {
                pixelsRead++;
                continue;
            }
            // Stops once the last image row is done, even if the strip was expected to hold more
            // pixels.
            break;
        }
    }

    public PixelRowDecoder(ImageDecoder decoder, int samplesPerPixel, int[] bitSizes, int maxSample, int maxBits, int imageWidth, int imageHeight, int fillOrder, int sampleFormat, StripData stripData) {
        super(decoder, bitSizes, maxSample, maxBits);
        column = 0;
        row = 0;
        bitDepth = samplesPerPixel;
        width = imageWidth;
        height = imageHeight;
        bitOrder = fillOrder;
        stripHeight = sampleFormat;
        this.stripData = stripData;
    }
}
