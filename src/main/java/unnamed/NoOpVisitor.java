package unnamed;

/**
 * A visitor implementation which does not do anything
 */
public class NoOpVisitor implements Accumulator
{
    /**
     * The wrapped context
     */
    public final Context5 context;

    /**
     * Default constructor
     *
     * @param context the context
     */
    private NoOpVisitor( final Context5 context )
    {
        this.context = context;
    }

    @Override
    public void reset( final BspTree r )
    {
        r.setAttribute( null );
    }

    @Override
    public void finish( final BspTree r )
    {
        // Do nothing
    }

    @Override
    public Result2 getResult( final BspTree r )
    {
        return Result2.DEFAULT;
    }
}
