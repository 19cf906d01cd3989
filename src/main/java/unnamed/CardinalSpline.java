/*
 * Builds a smooth curve through a list of control points. generateCurve first copies the control
 * points into arrays, then solves a tridiagonal system for per-point tangents in computeTangents,
 * and then evaluates each span between neighbouring points as a cubic using the weights held in
 * parameterization. computeCumulativeLengths measures the resulting polyline in curvePoints, and
 * sample uses those lengths to place points at even arc-length steps by linear interpolation. All
 * working arrays and the curve list are fields reused between calls, so a list returned earlier
 * changes when the curve is regenerated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/** This class represents a cardinal spline. */
@XmlAccessorType ( XmlAccessType.FIELD )
public class CardinalSpline
{
    // Number of steps per span that sample uses when no curve has been generated yet.
    public static final int SAMPLES_PER_SEGMENT = 16;
    
    // Gives an invTension of 4.
    public static final float DEFAULT_TENSION = 0.25f;
    
    @XmlAttribute
    public float             tension;
    
    // Kept equal to 1 / tension by setTension. It is transient, so prepareArrays recomputes it
    // after a field-level unmarshal has set only tension.
    @XmlTransient
    public float             invTension;
    
    @XmlElement ( name="p" )
    public List<Intersection>  controlPoints = new ArrayList<Intersection>();
    
    @XmlTransient
    public int               pointCount;
    
    // Array snapshot of controlPoints taken by prepareArrays; the tangent and curve code reads
    // this array, not the list.
    @XmlElement
    public Intersection[]      points;
    
    @XmlTransient
    public Intersection[]      rightTangents;
    
    // Solved tangent of each point. computeTangents only reads the first and last entries and
    // never writes them, so they act as fixed end conditions.
    @XmlTransient
    public Intersection[]      leftTangents;
    
    // Elimination factors from the forward sweep, kept for the back substitution; indices 0 and
    // pointCount - 1 are never used.
    @XmlTransient
    public float[]           tangentCoefficients;
    
    @XmlTransient
    public List<Intersection>  curvePoints;
    
    // Entry i holds the polyline length from curve point 0 to curve point i; entry 0 is never
    // written and stays 0.
    @XmlTransient
    private float[]           cumulativeLengths;
    
    // Per-step weights b0..b3 for samples + 1 steps; this stays null until generateCurve creates
    // one.
    @XmlTransient
    public SplineCoefficients   parameterization;
    
    public CardinalSpline setControlPoints( List<Intersection> controlPoints )
    {
        // Because the list is cleared first, passing the list returned by getControlPoints leaves
        // the spline with no points.
        this.controlPoints.clear();
        
        for ( Intersection dc : controlPoints )
        {
            addControlPoint( dc );
        }
        
        return this;
    }
    
    public CardinalSpline addControlPoint( float x, float y )
    {
        return addControlPoint( new Intersection( x , y ) );
    }
    
    public CardinalSpline addControlPoint( Bounded value )
    {
        // The change takes effect only when prepareArrays next copies the list into points.
        controlPoints.add( value.getPoint() );
        return this;
    }
    
    public CardinalSpline setTension( float value )
    {
        this.tension = value;
        // A tension of 0 makes invTension infinite under float division.
        this.invTension = 1.0f / this.tension;
        return this;
    }
    
    public void prepareArrays()
    {
        this.pointCount = controlPoints.size();
        
        // The tangent arrays are reallocated only when the point count changes or they are
        // missing, but points is refreshed from controlPoints on every call.
        if ( ( this.points == null ) || ( this.rightTangents == null )
                || ( ( this.points != null ) && ( this.points.length != this.pointCount ) ) )
        {
            this.rightTangents = new Intersection[this.pointCount];
            this.leftTangents = new Intersection[this.pointCount];
            this.tangentCoefficients = new float[this.pointCount];
            
            for ( int i = 0; ( i < this.pointCount ); i++ )
            {
                this.rightTangents[i] = new Intersection();
                this.leftTangents[i] = new Intersection();
            }
            
            // Restores invTension, which a field-level unmarshal of tension does not set.
            setTension( this.tension );
        }
        
        this.points = controlPoints.toArray( new Intersection[0] );
    }
    
    public List<Intersection> getControlPoints()
    {
        return controlPoints;
    }
    
    // Runs forward elimination and then back substitution of a tridiagonal system for the interior
    // tangents 1..pointCount-2. It needs at least 3 points, because indices 1 and 2 are read
    // directly, and prepareArrays must have run first. Example with tension 0.25: coefficient 1 is
    // -0.25 and coefficient 2 is -1 / (4 - 0.25), about -0.267.
    public void computeTangents()
    {
        int i;
        
        this.tangentCoefficients[1] = -this.tension;
        this.rightTangents[1].setCoordinates(
                ( ( ( this.points[2].x - this.points[0].x ) - this.leftTangents[0].x ) * this.tension ),
                ( ( ( this.points[2].y - this.points[0].y ) - this.leftTangents[0].y ) * this.tension ) );
        
        for ( i = 2; ( i < ( this.pointCount - 1 ) ); i++ )
        {
            this.tangentCoefficients[i] = -( 1.0f / ( this.invTension + this.tangentCoefficients[i - 1] ) );
            this.rightTangents[i].setCoordinates(
                    -( ( ( this.points[i + 1].x - this.points[i - 1].x ) - this.rightTangents[i - 1].x ) * this.tangentCoefficients[i] ),
                    -( ( ( this.points[i + 1].y - this.points[i - 1].y ) - this.rightTangents[i - 1].y ) * this.tangentCoefficients[i] ) );
        }
        
        // Back substitution from the second-to-last point down to point 1, starting from the fixed
        // last tangent.
        for ( i = this.pointCount - 2; ( i > 0 ); i=i-1 )
        {
            this.leftTangents[i].setCoordinates(
                    this.rightTangents[i].x + ( this.leftTangents[i + 1].x * this.tangentCoefficients[i] ),
                    this.rightTangents[i].y + ( this.leftTangents[i + 1].y * this.tangentCoefficients[i] ) );
        }
    }
    
    public List<Intersection> generateCurve( int samples )
    {
        prepareArrays();
        
        if ( samples < 1 )
        {
            samples = 1;
        }
        
        // The parameterization holds samples + 1 steps, t = 0..samples. The decrement below leaves
        // the last step unused, because each span's end is the next span's start.
        samples++;
        if ( ( this.parameterization == null )
                || ( this.parameterization.size != samples ) )
        {
            this.parameterization = new SplineCoefficients( samples );
        }
        
        if ( this.curvePoints == null )
        {
            this.curvePoints = new ArrayList<Intersection>();
        }
        else
        {
            // Clearing in place means a list returned by an earlier call is emptied and refilled.
            this.curvePoints.clear();
        }
        
        computeTangents();
        
        Intersection cp1 = new Intersection();
        Intersection cp2 = new Intersection();
        samples--;
        // Each span contributes samples points. With 4 control points and 16 samples the list
        // holds 3 * 16 + 1 = 49 points, counting the end point added after the loop.
        for ( int i = 0; ( i < ( this.pointCount - 1 ) ); i++ )
        {
            Intersection p1 = this.points[i];
            Intersection p2 = this.points[i + 1];
            // Inner control points: p1 moved along its own tangent and p2 moved back along its
            // tangent. cp1 and cp2 are reused and overwritten for every span.
            cp1.set( this.leftTangents[i] ).add( p1 );
            cp2.set( p2 ).subtract( this.leftTangents[i + 1] );
            
            for ( int t = 0; ( t < samples ); t++ )
            {
                float x = ( ( ( ( p1.x * this.parameterization.b0[t] ) + ( cp1.x * this.parameterization.b1[t] ) ) + ( cp2.x * this.parameterization.b2[t] ) ) + ( p2.x * this.parameterization.b3[t] ) );
                float y = ( ( ( ( p1.y * this.parameterization.b0[t] ) + ( cp1.y * this.parameterization.b1[t] ) ) + ( cp2.y * this.parameterization.b2[t] ) ) + ( p2.y * this.parameterization.b3[t] ) );
                this.curvePoints.add( new Intersection( x, y ) );
            }
        }
        
        // Adds the last control point object itself; no copy is made here.
        this.curvePoints.add( this.points[this.points.length - 1] );
        
        return this.curvePoints;
    }
    
    public List<Intersection> sample( float deltaLength, boolean includeStart )
    {
        // An existing curve is reused as it stands, so control point changes made since the last
        // generateCurve are not reflected.
        if ( this.curvePoints == null || curvePoints.size() < 2 )
        {
            generateCurve( SAMPLES_PER_SEGMENT );
        }
        
        float totalLength = computeCumulativeLengths();
        List<Intersection> result = new ArrayList<Intersection>();
        int p = 0;
        // deltaLength must be positive, because with 0 the step is zero and u never reaches 1.
        // Example: a total of 10 and a deltaLength of 2.5 give a ratio of 0.25 and points at
        // distances 0, 2.5, 5 and 7.5.
        float ratio = deltaLength / totalLength;
        
        for ( double u = 0.0f; ( u < 1.0 );
                u += ratio )
        {
            double d = u * totalLength;
            
            // Advances p past every entry not above d. Since entry 0 is 0, p is at least 1, and p
            // never moves back because d only grows. Zero-length segments are skipped because
            // equality also advances p.
            while ( d >= this.cumulativeLengths[p] )
            {
                p++;
            }
            
            Intersection nearestPoint = ( this.curvePoints.get( p - 1 ) ).interpolate(
                    this.curvePoints.get( p ), (float)
                    ( ( d - this.cumulativeLengths[p - 1] ) / ( this.cumulativeLengths[p] - this.cumulativeLengths[p - 1] ) ) );
            result.add( nearestPoint );
        }
        
        // Appends the last curve point, which the u < 1 loop never reaches.
        if ( includeStart )
        {
            result.add( this.curvePoints.get( this.curvePoints.size() - 1 ) );
        }
        
        return result;
    }
    
    public float computeCumulativeLengths()
    {
        // Needs curvePoints to exist; the array is resized only when the point count changes.
        // Example: segment lengths 5 and 6 give entries 0, 5 and 11, and the method returns 11.
        if ( ( this.cumulativeLengths == null )
                || ( ( this.cumulativeLengths != null ) && ( this.cumulativeLengths.length != this.curvePoints.size() ) ) )
        {
            this.cumulativeLengths = new float[this.curvePoints.size()];
        }
        
        float total = 0.0f;
        
        for ( int i = 1; ( i < this.cumulativeLengths.length ); i++ )
        {
            total += ( this.curvePoints.get( i - 1 ) ).segmentLength( this.curvePoints.get( i ) );
            this.cumulativeLengths[i] = total;
        }
        
        return total;
    }
    
    public int getPointCount()
    {
        return this.pointCount;
    }
    
    public List<Intersection> sampleWithEnd( float deltaLength )
    {
        return sample( deltaLength, true );
    }
    
    public float getTension()
    {
        return this.tension;
    }
    
    public CardinalSpline( Intersection[] points, SplineCoefficients parameterization, float tension )
    {
        this( Arrays.asList( points ), parameterization, tension );
    }
    
    public CardinalSpline( List<Intersection> points, SplineCoefficients parameterization, float tension )
    {
        // Copies the references into this spline's own list, so later changes to the given list
        // are not seen.
        this.controlPoints.addAll( points );
        this.parameterization = parameterization;
        setTension( tension );
    }
    

    public CardinalSpline( List<Intersection> points )
    {
        // generateCurve creates a null parameterization on first use.
        this( points, null, DEFAULT_TENSION );
    }
    
    public CardinalSpline( Intersection[] points )
    {
        this( points, null, DEFAULT_TENSION );
    }
    
    public CardinalSpline()
    {
        setTension( DEFAULT_TENSION );
    }
}
