/*
 * Decodes raw band-sequential sample data: every sample of band 0 row by row, then band 1, and so
 * on. Each sample is read as bitDepth bits from a bit reader wrapped around the stream. Samples
 * are buffered in a [band][row][column] array sized from the header's width and height and the
 * context's plane count. The full array is then handed to context.writeImage to fill the target
 * image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageBandDecoder extends ImageDecoder2 {


    public ImageBandDecoder(DecoderConfig geoTiff) {
        super(geoTiff);
    }


    public void decode(InputStream inputData, BufferedImage image, HeaderDumper header, TagBase numberBuilder)
            throws ConfigException, IOException {
        HeaderSource info = header.source;
        int imageWidth = info.width;
        int imageHeight = info.height;
        numberBuilder.setActive(false);
        int imageBands = context.getPlaneCount();
        int bps = info.bitDepth;
        BitInputStream dis = new BitInputStream(inputData, 'M');
        Labels4 input = new Labels4(dis, 8);
        int[][][] data = new int[imageBands][imageHeight][imageWidth];
        for (int i = 0; i < imageBands; i++) {
            for (int currentRow = 0; currentRow < imageHeight; currentRow++) {
                for (int currentCol = 0; currentCol < imageWidth; currentCol++) {
                    int x = input.readBits(bps);
                        data[i][currentRow][currentCol] = (byte) x;
                }
            }
        }
        context.writeImage(data, image, header);
    }
}
