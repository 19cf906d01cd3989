/*
 * Holds a rectangular tile of int pixels in one flat array, using the position, size, offset and
 * stride fields it inherits from BlockDescriptor. Both sizing constructors leave a packed layout:
 * offset 0, stride equal to width, and an array of width times height.
 */
package unnamed;

/**
 * A tile of pixels.
 *
 */
public class TileSource extends BlockDescriptor {

    public int[] data;

    public TileSource() {}

    public TileSource(int originX, int originY, int width, int height) {
        this.ulx = originX;
        this.uly = originY;
        this.width = width;
        this.height = height;
        this.offset = 0;
        this.stride = width;
        this.data = new int[width * height];
    }


    public TileSource(TileSource other) {
        this.ulx = other.ulx;
        this.uly = other.uly;
        this.width = other.width;
        this.height = other.height;
        this.offset = 0;
        this.stride = width;
        this.data = new int[width * height];

        // Reads each row at other's stride and writes it packed. For example, with other.stride 10
        // and width 4, row 2 is read from index 20 and written at index 8.
        for (int y = 0; y < height; y++)
            System.arraycopy(
                other.data, y * other.stride,
                this.data, y * this.stride,
                this.width);
    }

    @Override
    public final int getChannelCount() {
        return 3;
    }

    public final int[] getData() {
        return this.data;
    }

    public final void setData(int[] data) {
        this.data = data;
    }

    public final void setDataObject(Object data) {
        this.data = (int[]) data;
    }


    @Override
    public String toString() {
        String ret = super.toString();

        // The array length is added only when data is set, so an empty tile keeps the plain
        // description.
        if (this.data != null)
            ret += TileComponentInfo2.decode("") + this.data.length + ImageHeader.decode("");

        return ret;
    }
}
