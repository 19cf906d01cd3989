package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReader;
import com.github.jaiimageio.jpeg2000.impl.J2KImageReaderSpi;

/**
 * Builds the raster of a JPEG 2000 file: decodes the codestream of the input and lays its samples, from the first
 * row on, into a raster of the set size, band count and bit depth (samples deeper than the bit depth are scaled
 * down to it).
 */
public class RasterBuilder {

    @Nonnull
    private final String brand;

    private int width;

    private int height;

    /**
     * Samples deeper than this are shifted down to it; shallower ones are never scaled up.
     */
    private int bitDepth = 16;

    private byte[] bandOffsets = new byte[0];

    private int numBands = 1;

    private int sampleType;

    private int pixelStride = 1;

    private int firstRow;

    private RasterBuilder(@Nonnull String brand) {
        this.brand = brand;
    }

    /** @return a builder for the files of the given brand. */
    @Nonnull
    public static RasterBuilder create(@Nonnull String brand) {
        return new RasterBuilder(brand);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    /** Sets the colour of each position of the 2x2 colour filter pattern. */
    public void setBandOffsets(@Nonnull byte[] bandOffsets) {
        // Copied, so later changes to the caller's array do not reach the builder.
        this.bandOffsets = bandOffsets.clone();
    }

    public void setNumBands(int numBands) {
        this.numBands = numBands;
    }

    /** Sets the bits of the samples of the codestream. */
    public void setSampleType(int sampleType) {
        this.sampleType = sampleType;
    }

    /** Sets the step between the pixels taken from the decoded image. */
    public void setPixelStride(int pixelStride) {
        this.pixelStride = pixelStride;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    /** @return the raster decoded from the input, whose position is left where it was. */
    @Nonnull
    public WritableRaster createRaster(@Nonnull ImageInput input, @Nonnull AbstractImageReader reader)
            throws IOException {
        // Saved so that the caller finds the input where it left it, even when decoding fails.
        long position = input.getStreamPosition();
        // Decoding starts at the beginning of the input, whatever the saved position was.
        input.seek(0);
        J2KImageReader decoder = new J2KImageReader(new J2KImageReaderSpi());
        Raster decoded;
        try {
            decoder.setInput(input);
            decoded = decoder.read(0).getRaster();
        } finally {
            // Runs on success and on failure, so the decoder is released and the position restored
            // either way.
            decoder.dispose();
            input.seek(position);
        }
        // Capped so that x * pixelStride stays inside the decoded width. Width 0 takes the decoded
        // width. For example, decoded width 4000 with stride 2 gives at most 2000. A stride of 0
        // throws ArithmeticException.
        int w = Math.min(width > 0 ? width : decoded.getWidth(), decoded.getWidth() / pixelStride);
        // Rows start at firstRow, so at most decoded height minus firstRow fit. For example, 3000
        // rows with firstRow 8 give at most 2992.
        int h = Math.min(height > 0 ? height : decoded.getHeight(), decoded.getHeight() - firstRow);
        int bands = Math.min(numBands, decoded.getNumBands());
        // A sampleType of 0 falls back to the decoded sample size of band 0. For example, 16-bit
        // samples at bitDepth 12 shift by 4, so 65535 becomes 4095.
        int shift = Math.max(0, (sampleType > 0 ? sampleType : decoded.getSampleModel().getSampleSize(0)) - bitDepth);
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, w, h, bands, null);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int b = 0; b < bands; b++) {
                    raster.setSample(x, y, b, decoded.getSample(x * pixelStride, y + firstRow, b) >> shift);
                }
            }
            // Reaches 100 on the last row. With h = 0 the loop never runs, so there is no division
            // by zero.
            reader.processImageProgress(100f * (y + 1) / h);
        }
        return raster;
    }

    @Override
    public String toString() {
        return "RasterBuilder[" + brand + " " + width + "x" + height + "x" + numBands + " " + bitDepth + "bit]";
    }
}
