package unnamed;

/**
 * A block of image samples held as floats, the float counterpart of {@link TileSource}.
 */
public class FloatTileSource extends BlockDescriptor {

    public float[] data;

    public FloatTileSource() {
    }

    public FloatTileSource(int originX, int originY, int width, int height) {
        this.ulx = originX;
        this.uly = originY;
        this.width = width;
        this.height = height;
        this.offset = 0;
        // Rows lie back to back from offset 0: a 4 by 3 block holds 12 floats.
        this.stride = width;
        this.data = new float[width * height];
    }

    /** The type of the data: 4, float samples (3 is int samples). */
    @Override
    public final int getChannelCount() {
        return 4;
    }

    public final float[] getData() {
        return this.data;
    }

    public final void setDataObject(Object data) {
        this.data = (float[]) data;
    }
}
