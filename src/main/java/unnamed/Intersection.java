package unnamed;

/** A point in the plane with float coordinates: control and curve points of splines, polygon corners. */
public class Intersection implements Bounded
{
    /**
     * Methods that change this point return it so calls can chain; b, l, h, j and H leave it alone
     * and make new points.
     */
    public float x;

    public float y;

    public Intersection()
    {
    }

    public Intersection( float x, float y )
    {
        this.x = x;
        this.y = y;
    }

    public Intersection setCoordinates( float x, float y )
    {
        this.x = x;
        this.y = y;
        return this;
    }

    /** The point at fraction f of the way from this point to p. */
    public Intersection interpolate( Intersection p, float f )
    {
        // f = 0 gives this point and f = 1 gives p; other f extrapolate. From (0, 0) to (4, 2) at
        // f = 0.25 gives (1, 0.5).
        return new Intersection( x + ( p.x - x ) * f, y + ( p.y - y ) * f );
    }

    /** The distance from this point to p. */
    public float segmentLength( Intersection p )
    {
        float dx = p.x - x;
        float dy = p.y - y;
        // Computed in float: (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt( dx * dx + dy * dy );
    }

    public Intersection getPoint()
    {
        return new Intersection( x, y );
    }

    /** Moves this point to p. */
    public Intersection set( Intersection p )
    {
        this.x = p.x;
        this.y = p.y;
        return this;
    }

    /** Moves this point by p. */
    public Intersection add( Intersection p )
    {
        this.x += p.x;
        this.y += p.y;
        return this;
    }

    /** Moves this point by -p. */
    public Intersection subtract( Intersection p )
    {
        this.x -= p.x;
        this.y -= p.y;
        return this;
    }

    /** The squared length of this vector. */
    public float lengthSquared()
    {
        return x * x + y * y;
    }

    /** The dot product with p. */
    public float dot( Bounded p )
    {
        // p may be any Bounded; only its point from getPoint is used.
        Intersection q = p.getPoint();
        return x * q.x + y * q.y;
    }

    /** Scales this vector to length 1 (a zero vector stays as it is). */
    public Intersection normalize()
    {
        float length = (float) Math.sqrt( x * x + y * y );
        if ( length > 0 )
        {
            x /= length;
            y /= length;
        }
        return this;
    }

    /** A new point at the same place (as {@link #getPoint()}). */
    public Intersection b()
    {
        return new Intersection( x, y );
    }

    /** A new vector: this minus p. */
    public Intersection l( Intersection p )
    {
        return new Intersection( x - p.x, y - p.y );
    }

    /** A new vector: this plus p. */
    public Intersection h( Intersection p )
    {
        return new Intersection( x + p.x, y + p.y );
    }

    /** A new point: this moved by p. */
    public Intersection j( Intersection p )
    {
        // Same result as h: a point plus an offset adds like two vectors.
        return h( p );
    }

    /** A new vector: this scaled by s. */
    public Intersection H( float s )
    {
        return new Intersection( x * s, y * s );
    }

    /** Scales this vector by s. */
    public Intersection K( float s )
    {
        // Changes this vector in place, where H returns a new one.
        x *= s;
        y *= s;
        return this;
    }

    /** The distance from this point to p (as {@link #segmentLength(Intersection)}). */
    public float K_3( Intersection p )
    {
        return segmentLength( p );
    }
}
