/*
 * Reads 16-bit samples from the stream and scatters them into a ushort raster with three samples
 * per pixel, walking each stored row along a diagonal of the image. Row count, samples per stored
 * row and tile height must be set before readRows. The slot within a pixel comes from the
 * inherited offsets table, chosen by the parity of the target x and y.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

public class InterleavedTileReader extends RasterDecoder {
    private int rowWidth;
    private int rowCount;
    private int tileHeight;
    private int offsetY;
    private int tileDepth;
    private boolean interleaved;

    @Override
    public void readRows(ImageInput input, WritableRaster raster, AbstractImageReader parentReader)
            throws IOException {

        input.seek(streamStart);

        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] dataArray = dataBuffer.getData();

        // Each stored row supplies tileHeight samples when interleaved, otherwise twice that.
        int chunkRowCount = interleaved ? tileHeight * 1 : tileHeight * 2;

        final int tilePixelCount = 3;
        final int tileRowStride = raster.getWidth() * tilePixelCount;
        for (int chunkRowNum = 0; chunkRowNum < rowCount; chunkRowNum++) {
            if (interleaved) {
                int row = chunkRowNum;
                int y;
                int x;
                int dataIndex;
                for (int j = 0; j < chunkRowCount; j++) {
                    // Moves one row up and one column right per sample. For example, tileHeight 4
                    // and row 3 start at y 4, x 2 and end at y 1, x 5.
                    y = (tileHeight - 1 - j) + (row >> 1);
                    x = j + (row + 1 >> 1);
                    dataIndex = y * tileRowStride + x * tilePixelCount;
                    int i = x % 2;
                    int i1 = y % 2;
                    int offsetIndex = 2 * i1 + i;
                    int dataOfsS = offsets[offsetIndex];
                    dataArray[dataIndex + dataOfsS] = input.readShort();
                }
            } else {
                int rowOfs = chunkRowNum;
                int rowIndexY = tileHeight + rowOfs;
                int rowIndexX = rowOfs;
                int dataIndex = rowIndexY * tileRowStride + rowIndexX * tilePixelCount;
                // Alternates between one row up on even j and one column right on odd j, tracing a
                // staircase. With tileHeight 2 and chunk row 0 the targets are (x 0, y 1), (1, 1),
                // (1, 0), (2, 0).
                for (int j = 0; j < chunkRowCount; j++) {
                    if (j % 2 == 0) {
                        rowIndexY--;
                        dataIndex -= tileRowStride;
                    } else {
                        rowIndexX++;
                        dataIndex += tilePixelCount;
                    }

                    int idx2 = 2 * (rowIndexY % 2) + (rowIndexX % 2);
                    int dataOfs = offsets[idx2];
                    dataArray[dataIndex + dataOfs] = input.readShort();
                }
            }

            // Skips the rest of the stored row at two bytes per sample, so every stored row takes
            // up rowWidth samples in the stream.
            input.skipBytes(2 * (rowWidth - chunkRowCount));

        }
    }

    @Override
    public boolean isInterleaved() {
        return false;
    }

    public void setOffsetY(int y) {
        offsetY = y;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public void setRowWidth(int rowWidth) {
        this.rowWidth = rowWidth;
    }

    public void setTileDepth(int tileDepth) {
        this.tileDepth = tileDepth;
    }

    public void setInterleaved(boolean interleaved) {
        this.interleaved = interleaved;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
