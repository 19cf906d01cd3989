package unnamed;

public class HandlePair
{
    public final LevelledParser first;

    public final ByteSink second;


    public HandlePair(final LevelledParser lightSource, final ByteSink pool)
    {
        super();
        this.second = pool;
        this.first = lightSource;
    }
}
