/*
 * Holds a fixed set of layout values (rows, columns, depth, count), format flags, a bit depth and
 * two byte arrays, all assigned once in the single constructor, with the index kept by the Indexed
 * superclass.
 */
package unnamed;

public class ChunkHeader2 extends Indexed
{
    public final int rows;
    public final int columns;
    public final int depth;
    public final int count;
    public final byte colorType;
    public final boolean hasAlpha;
    public final boolean isSigned;
    public final boolean isPlanar;
    public final byte bitDepth;
    public final byte[] palette;
    

    public final byte[] data;

    public ChunkHeader2(int index_,
                       int rows_,
                       int columns_,
                       int depth_,
                       int count_,
                       byte colorType_,
                       boolean hasAlpha_,
                       boolean isSigned_,
                       boolean isPlanar_,
                       byte bitDepth_,
                       byte[] palette_,
                       byte[] data_)
    {
        // The index goes up first because a Java constructor must call super before it assigns its
        // own fields.
        super(index_);
        this.rows = rows_;
        this.columns = columns_;
        this.depth = depth_;
        this.count = count_;
        this.colorType = colorType_;
        this.hasAlpha = hasAlpha_;
        this.isSigned = isSigned_;
        this.isPlanar = isPlanar_;
        this.bitDepth = bitDepth_;
        // The palette and data arrays are stored by reference, so later changes the caller makes
        // to those arrays show through these fields.
        this.palette = palette_;
        this.data = data_;
    }
}
