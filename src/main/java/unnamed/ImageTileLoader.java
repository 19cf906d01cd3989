package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * This class represents an image composed of bundles. This differs from other formats since the
 * bundles have to be composed side by side.
 */
public final class ImageTileLoader extends ImageLayer{

    /**
     * The number of samples per row
     */
    private final int samplesPerRow;

    /**
     * The number of rows
     */
    private final int rowCount;

    /**
     * The bits per sample
     */
    private final int bitsPerSample;

    /**
     * The width in pixels of the image
     */
    private final int imageWidth;

    /**
     * The height in pixels of the image
     */
    private final int imageHeight;

    /**
     * The bytes per pixel
     */
    private final int bytesPerPixel;

    /**
     * The bundle's data
     */
    private final TileData data;

    public ImageTileLoader(
            ImageDecoder decoder,
            int samplesPerRow,
            int rowCount,
            int bitsPerSample,
            int[] bundleTypes,
            int length,
            int index,
            int imageWidth,
            int imageHeight,
            int bytesPerPixel,
            TileData data
    ) {
        super(decoder,bundleTypes,length,index);
        this.samplesPerRow = samplesPerRow;
        this.rowCount = rowCount;
        this.bitsPerSample = bitsPerSample;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.bytesPerPixel = bytesPerPixel;
        this.data = data;
    }

    public void drawImage(BufferedImage image) throws ConfigException, IOException {

        int x = 0;
        int y = 0;
        int rowSize = (int) ((samplesPerRow *bitsPerSample+7)/8 );
        int bundlePixelSize = rowSize * rowCount;
        for(int i = 0; i < data.blocks.length; i++){
            byte[] src = data.blocks[i].data;

            byte[] dest = unpackBundle(src,bytesPerPixel,bundlePixelSize);
            drawTile(image,dest,x, y);

            x = x + samplesPerRow;
            if(x >= imageWidth){
                x = 0;
                y += rowCount;
                if(y < imageHeight){
                    //We're good, keep going
                }else{
                    return;
                }
            }
        }
    }

    private void drawTile(BufferedImage image,byte[] data, int startX, int startY)
            throws ConfigException, IOException {

        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        BitInputStream2 bis = new BitInputStream2(inputStream);

        int rows = 0;
        int columns = 0;

        int tileSize = samplesPerRow * rowCount;
        for(int idx = 0; idx < tileSize; idx++){
            int x = startX+columns;
            int y = startY+rows;
            int[] pixel = readPixel(bis);
            if(x<imageWidth && y<imageHeight){
                pixel = convertPixel(pixel,x);
                decoder.decodeInto(image,pixel,x,y);
            }

            columns++;
            //end of row
            if(columns >= samplesPerRow){
                rows++;
                columns = 0;
                //Skip to end on next byte anyway
                bis.alignToByte();
                //End of layer
                if(rows >= rowCount){
                    return;
                }
            }
        }
    }
}
