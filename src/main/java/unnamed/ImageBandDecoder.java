package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageBandDecoder extends ImageDataDecoder {


    public ImageBandDecoder(PixelInterpreter geoTiff) {
        super(geoTiff);
    }


    public void decodeImage(InputStream inputData, BufferedImage image, HeaderDumper header, TagBase numberBuilder)
            throws ConfigException, IOException {
        ImageInfo info = header.info;
        int imageWidth = info.width;
        int imageHeight = info.height;
        numberBuilder.setActive(false);
        int imageBands = interpreter.getBandCount();
        int bps = info.bitsPerSample;
        OrderedInputStream dis = new OrderedInputStream(inputData, 'M');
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
        interpreter.writePixels(data, image, header);
    }
}
