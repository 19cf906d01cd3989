/*
 * prepare derives twelve fields from the pixel stride i, the scanline stride j and their sum k.
 * Each field is 0, i, j or k added to bandOffset0, bandOffset1 or bandOffset2. With i=3, j=12 and
 * bandOffset1=1, height becomes 4 and originX 16.
 */
package unnamed;

public class LayoutCalculator extends PixelLayout {
    @Override
    public void prepare() {
        int i = this.getPixelStride();
        int j = this.getScanlineStride();
        int k = j + i;
        this.bandCount = this.bandOffset0;
        this.height = i + this.bandOffset1;
        this.sampleMin = j + this.bandOffset1;
        this.dataType = k + this.bandOffset2;
        this.sampleMax = i + this.bandOffset0;
        this.bandOffset3 = j + this.bandOffset0;
        this.sampleBits = k + this.bandOffset0;
        this.pixelBits = this.bandOffset1;
        this.originX = k + this.bandOffset1;
        this.numChannels = j + this.bandOffset2;
        this.width = i + this.bandOffset2;
        this.originY = this.bandOffset2;
    }
}
