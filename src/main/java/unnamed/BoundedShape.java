/*
 * Base for blocks whose body is a ChunkHeader bounds record followed by data the subclass
 * supplies. writeBody writes the bounds first and then writeData, and getBodyLength adds 6 to
 * getDataSize for that leading record. The column accessors read the header's Y range and the row
 * accessors read its X range, so containsPoint and matchesPoint take x as a column and y as a row.
 */
package unnamed;

public abstract class BoundedShape extends SizedBlock {
    
    private ChunkHeader bounds;


    public BoundedShape()
    {
        this( new ChunkHeader( 0, 0, 0, 0 ) );
    }

    public BoundedShape( ChunkHeader bounds )
    {
        // A null bounds throws IllegalArgumentException; the other two constructors always build a
        // new header, so bounds is never null afterwards.
        if ( bounds == null )
        {
            throw new IllegalArgumentException( Labels4
                .decode( "" ) );
        }
        this.bounds = bounds;
    }

    public BoundedShape( Input2 in )
    {
        bounds = new ChunkHeader( in );
    }

    public final ChunkHeader getBounds()
    {
        return bounds;
    }

    public final int getFirstCol()
    {
        return bounds.getMinY();
    }

    public final int getLastCol()
    {
        return bounds.getMaxY();
    }

    public final int getFirstRow()
    {
        // Row values are narrowed to short, so a stored X above 32767 comes back negative; for
        // example, 40000 yields -25536.
        return (short) ( bounds.getMinX() );
    }

    public final int getLastRow()
    {
        return (short) ( bounds.getMaxX() );
    }

    public final boolean containsPoint( int x, int y )
    {
        // Both ranges are inclusive at each end: x is tested against the Y bounds and y against
        // the X bounds.
        return bounds.getMinY() <= x && bounds.getMaxY() >= x
            && bounds.getMinX() <= y && bounds.getMaxX() >= y;
    }

    public final boolean matchesPoint( int x, int y )
    {
        final ChunkHeader b = getBounds();
        return b.getMinY() == x && b.getMinX() == y;
    }

    public abstract int getDataSize();

    public abstract void writeData( DataSink out );

    @Override
    public int getBodyLength()
    {
        // The 6 counts the bounds record that writeBody writes ahead of the subclass data.
        return 6 + getDataSize();
    }

    @Override
    public void writeBody( DataSink out )
    {
        bounds.writeTo( out );
        writeData( out );
    }
}
