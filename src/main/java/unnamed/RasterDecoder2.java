package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Decoder for raw image data laid out in a 2x2 colour pattern.
 */
public class RasterDecoder2 extends RasterDecoder {
    private static final int BUFFER_SIZE = 128 * 1024;

    // class fields
    private int blockPeriod;
    private int blockStride;

    public void setBlockStride(@Nonnegative int blockStride) {
        this.blockStride = blockStride;
    }

    public void setBlockPeriod(@Nonnegative int blockPeriod) {
        this.blockPeriod = blockPeriod;
    }

    @Override
    public void skipImage(@Nonnull ImageInput iis,
                          @Nonnull WritableRaster targetTile,
                          @Nonnull AbstractImageReader reader)
            throws IOException {

        // Set up helper classes.
        RowDecoder decoder = new RowDecoder();

        // Set endian as specified.
        ByteOrder byteOrder = iis.getByteOrder();
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);

        decoder.begin((ImageInputStream) iis);

        // Set up image raster.
        DataBufferUShort buffer = (DataBufferUShort) targetTile.getDataBuffer();
        short[] data = buffer.getData();
        int w = targetTile.getWidth();
        int h = targetTile.getHeight();
        int numBands = 3;
        int stride = w * numBands;

        // Skip down to the pixels.
        iis.setBitRange(-1, BUFFER_SIZE);
        iis.setBitPadding(true);

        int fullBlocks = blockPeriod != 0 ? ((w - blockStride) / blockPeriod) : 0;

        int oddRowCount = h % 2;

        // Read raw pixel data, convert to raw counts, and fill in the three-band buffer.
        for (int i = 0; i < h; i++) {
            short[] row = decoder.readRow(iis);
            for (int j = 0; j < w; j++) {

                // Get data value (do LUT if needed)
                int v = row[j];
                if (lookupTable != null) {
                    v = lookupTable[v & 0xFFFF];
                }

                // Transform the input coordinates into output coordinates.
                int x = j;
                int y = i;
                if (blockPeriod != 0) {
                    int k = y * w + x;
                    int block = k / (blockPeriod * h);

                    if (block < fullBlocks) {
                        x = (k % blockPeriod) + block * blockPeriod;
                        y = (k / blockPeriod) % h;
                    } else {
                        k -= fullBlocks * blockPeriod * h;
                        x = (k % blockStride) + fullBlocks * blockPeriod;
                        y = k / blockStride;
                    }
                }
                y -= oddRowCount;

                if (x >= w) {
                    continue;
                }
                if (y < 0 || y >= h) {
                    continue;
                }

                // Write data to target location.
                int pos = (y % 2) * 2 + (x % 2);
                data[y * stride + x * numBands + offsets[pos]] = (short) v;
            }

            // Update UI.
            reader.processImageProgress(100.0f * i / h);
        }

        iis.setByteOrder(byteOrder);
    }


    @Override
    public boolean isInterleaved() {
        return true;
    }
}
