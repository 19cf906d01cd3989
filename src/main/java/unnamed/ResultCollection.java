/*
 * Holds exactly three Result vertices, fixed at construction since add always throws. equals is
 * reference identity, and each instance gets an id from a static counter that toString prints.
 * getVertices builds and caches one Result from the members. The lookup methods find members
 * outside a given set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ResultCollection extends UniqueSet<Result>
{
    /**
     * Filled on the first getVertices call and reused after that.
     */
    private Result cachedVertices;

    // gives outside iterators access to the plain set iterator
    public static Iterator superIterator(ResultCollection collection)
    {
        return collection.baseIterator();
    }

    public Result getVertices()
    {
        if (cachedVertices == null)
        {
            cachedVertices = Result.of(toArray(new Result[0]));
        }
        return cachedVertices;
    }

    /**
     * Counts members absent from released and returns true only when that count is one, so for two
     * triangles it means exactly two vertices are shared.
     */
    public boolean sharesOneVertex(ResultCollection released)
    {
        int n = 0;
        for (Result vertex : this)
        {
            if (!released.contains(vertex))
            {
                n++;
            }
        }
        return n == 1;
    }

    public boolean add(Result o)
    {
        throw new UnsupportedOperationException();
    }

    public Iterator<Result> iterator()
    {
        return new ResultIterator(this);
    }

    public ResultCollection(Result... v)
    {
        this(Arrays.asList(v));
    }

    public boolean equals(Object obj)
    {
        return this == obj;
    }

    /**
     * Static switch shared by all instances that chooses the short or the full toString form.
     */
    public static boolean instanceLimit = false;

    public String toString()
    {
        if (!instanceLimit)
            return ConvergenceChecker.decode("") + id;
        return DoubleFormatter.decode("") + id + super.toString();
    }

    public int hashCode()
    {
        return (int) (id ^ (id >>> 32));
    }


    /**
     * Each instance takes the next value of instanceCount, starting at 0, so ids follow creation
     * order.
     */
    private final int id = instanceCount++;
    private static int instanceCount = 0;

    /**
     * Returns the first member, in iteration order, that is not among the given vertices; throws
     * NoSuchElementException if all of them are excluded.
     */
    public Result findOther(Result... vertices)
    {
        Collection<Result> skip = Arrays.asList(vertices);
        for (Result node : this)
        {
            if (!skip.contains(node))
            {
                return node;
            }
        }
        throw new NoSuchElementException(DoubleFormatter.decode(""));
    }

    /**
     * The size is checked after the base constructor has taken the elements, so any input that
     * leaves other than three members throws.
     */
    public ResultCollection(Collection<? extends Result> triangles)
    {
        super(triangles);
        if (size() != 3)
        {
            throw new IllegalArgumentException(DoubleFormatter.decode(""));
        }
    }

    /**
     * Works on a new UniqueSet copy, so this collection is unchanged; a vertex that is not a
     * member throws IllegalArgumentException.
     */
    public UniqueSet<Result> withoutVertex(Result vertex)
    {
        UniqueSet<Result> withoutVertex = new UniqueSet<Result>(this);

        if (!withoutVertex.remove(vertex))
        {
            throw new IllegalArgumentException(ConvergenceChecker.decode(""));
        } else
        {
            return withoutVertex;
        }
    }

    private Iterator baseIterator()
    {
        return super.iterator();
    }
}
