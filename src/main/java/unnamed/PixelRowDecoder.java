package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class PixelRowDecoder extends DecoderBase {

    private final int width;
    private final StripData stripData;
    private final int height;
    private final int bitDepth;
    private int row;
    private final int bitOrder;
    private int column;
    private final int stripHeight;

    public void decode(BufferedImage targetImage) throws MetadataException, IOException {
        for (int index = 0; index < stripData.strips.length; index++) {
            int remainingRows = height - index * stripHeight;
            int currentStripHeight = Math.min(remainingRows, stripHeight);
            int totalPixels = currentStripHeight * width;
            int expectedBytes = (totalPixels * bitDepth + 7) / 8;
            byte[] rawData = stripData.strips[index].data;
            byte[] orderedData = reorderBits(rawData, bitOrder, expectedBytes);
            decodeStrip(targetImage, orderedData, totalPixels);
        }
    }

    private void decodeStrip(BufferedImage targetImage, byte[] stripData, int pixelsToRead) throws MetadataException, IOException {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(stripData);
        BitReader bitReader = new BitReader(byteStream);
        int pixelsRead = 0;
        while (true) {
            if (pixelsRead >= pixelsToRead) {
                break;
            }
            int[] pixel = readPixel(bitReader);
            if (column < width && row < height) {
                pixel = extractColumn(pixel, column);
                PixelWriter.write(targetImage, pixel, column, row);
            }
            column++;
            if (column < width) {
                pixelsRead++;
                continue;
            }
            column = 0;
            row++;
            bitReader.align();
            if (row < height) {
                pixelsRead++;
                continue;
            }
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
