package unnamed;

public abstract class BoundedShape extends SizedBlock {
    
    private ChunkHeader bounds;


    public BoundedShape()
    {
        this( new ChunkHeader( 0, 0, 0, 0 ) );
    }

    public BoundedShape( ChunkHeader bounds )
    {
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
        return bounds.getFirstCol();
    }

    public final int getLastCol()
    {
        return bounds.getLastCol();
    }

    public final int getFirstRow()
    {
        return (short) ( bounds.getFirstRow() );
    }

    public final int getLastRow()
    {
        return (short) ( bounds.getLastRow() );
    }

    public final boolean containsPoint( int x, int y )
    {
        return bounds.getFirstCol() <= x && bounds.getLastCol() >= x
            && bounds.getFirstRow() <= y && bounds.getLastRow() >= y;
    }

    public final boolean matchesPoint( int x, int y )
    {
        final ChunkHeader b = getBounds();
        return b.getFirstCol() == x && b.getFirstRow() == y;
    }

    public abstract int getDataSize();

    public abstract void writeData( DataSink out );

    @Override
    public int getBodyLength()
    {
        return 6 + getDataSize();
    }

    @Override
    public void writeBody( DataSink out )
    {
        bounds.writeTo( out );
        writeData( out );
    }
}
