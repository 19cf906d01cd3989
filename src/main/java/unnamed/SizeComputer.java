/*
 * Fills twelve layout fields in prepare. Each is one of four bases (zero, the pixel stride, the
 * scanline stride, or their sum) plus bandOffset0, 1 or 2. Example: pixel stride 3, scanline
 * stride 30 and bandOffset1 1 give sampleMin 34.
 */
package unnamed;

public class SizeComputer extends PixelLayout {
    @Override
    public void prepare() {
        int colorModelStride = this.getPixelStride();
        int scanlineStride = this.getScanlineStride();
        int s2Stride = scanlineStride + colorModelStride;

        this.bandCount = colorModelStride + bandOffset0;
        this.band1Position = bandOffset1;
        this.sampleMin = s2Stride + bandOffset1;
        this.dataType = scanlineStride + bandOffset2;
        this.band0Position = bandOffset0;
        this.bandOffset3 = s2Stride + bandOffset0;
        this.sampleBits = scanlineStride + bandOffset0;
        this.pixelBits = colorModelStride + bandOffset1;
        this.originX = scanlineStride + bandOffset1;
        this.numChannels = s2Stride + bandOffset2;
        this.band2Position = bandOffset2;
        this.originY = colorModelStride + bandOffset2;
    }
}
