/*
 * Pairs a LevelledParser and a DirectoryField in final fields; lightSource becomes first and pool
 * becomes second.
 */
package unnamed;

public class HandlePair
{
    public final LevelledParser first;

    public final DirectoryField second;


    public HandlePair(final LevelledParser lightSource, final DirectoryField pool)
    {
        super();
        this.second = pool;
        this.first = lightSource;
    }
}
