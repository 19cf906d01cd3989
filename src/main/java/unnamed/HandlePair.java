package unnamed;

public class HandlePair
{
    public final LevelledParser first;

    public final HandlePool second;


    public HandlePair(final LevelledParser lightSource, final HandlePool pool)
    {
        super();
        this.second = pool;
        this.first = lightSource;
    }
}
