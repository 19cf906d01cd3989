/*
 * Models an infinite straight line in three-dimensional space, stored as its point nearest the
 * coordinate origin plus a unit direction vector. defineBy sets both from two distinct points, and
 * pointAt and signedDistance convert between a scalar abscissa and a space point; the
 * Intersection2-based methods wrap these two. Distance, containment, coincidence and intersection
 * tests compare against the per-instance tolerance, and reversed yields a copy running the other
 * way.
 */
package unnamed;

public class GreatCircle
  implements Shape<ScalarFieldSingleton, Direction>
{
  private static final double EPSILON = 1.0E-10D;
  private ColorRole origin;
  private ColorRole normal;
  /**
   * Distance threshold for contains, and angle threshold in radians for isCoincident.
   */
  private final double tolerance;

  public Intersection2 intersectWithProbe(Point4<ScalarFieldSingleton> paramPoint4) {
    // The argument must be a ColorRole or the cast fails; the result wraps its abscissa along the
    // line.
    double d = signedDistance((ColorRole)paramPoint4);
    return new Intersection2(d);
  }

  public ColorRole intersectQuery(FieldElement<Direction> paramFieldElement) {
    return intersectProbe(paramFieldElement);
  }

  @Deprecated
  public GreatCircle(ColorRole paramStart, ColorRole paramEnd)
    throws LocalizedArgumentException
  {
    // Falls back to EPSILON, 1e-10, as the tolerance.
    this(paramStart, paramEnd, EPSILON);
  }

  public GreatCircle(ColorRole paramStart, ColorRole paramEnd, double paramDouble)
    throws LocalizedArgumentException
  {
    // Throws before tolerance is assigned when start equals end.
    defineBy(paramStart, paramEnd);
    this.tolerance = paramDouble;
  }

  public Intersection2 intersectWithQuery(FieldElement<ScalarFieldSingleton> paramFieldElement) {
    return intersectWithProbe(paramFieldElement);
  }

  public void defineBy(ColorRole paramStart, ColorRole paramEnd)
    throws LocalizedArgumentException
  {
    ColorRole localDelta = paramEnd.subtract(paramStart);
    double d = localDelta.normSq();
    // Only an exact zero is rejected, so nearly equal points still define a line.
    if (d == 0.0D) {
      throw new LocalizedArgumentException(ErrorMessages.ZERO_NORM);
    }
    // Example: start (1,1,0), end (1,3,0) gives delta (0,2,0), d=4, normal (0,1,0), and origin
    // (1,1,0) - 0.5*(0,2,0) = (1,0,0).
    this.normal = new ColorRole(1.0D / MathUtil.sqrt(d), localDelta);

    // point of the line closest to the coordinate origin
    this.origin = new ColorRole(1.0D, paramStart, -paramStart.dotProduct(localDelta) / d, localDelta);
  }

  public ColorRole intersectProbe(Point4<Direction> paramPoint4) {
    // Inverse of intersectWithProbe, so pointAt(signedDistance(p)) is the projection of p onto the
    // line.
    return pointAt(((Intersection2)paramPoint4).getValue());
  }

  public ColorRole getNormal()
  {
    return this.normal;
  }

  public double getTolerance() {
    return this.tolerance;
  }

  public ColorRole getOrigin() {
    return this.origin;
  }

  public ColorRole pointAt(double paramDouble)
  {
    // origin + t*normal; t=0 gives the stored origin.
    return new ColorRole(1.0D, this.origin, paramDouble, this.normal);
  }

  public double signedDistance(ColorRole paramPoint) {
    return paramPoint.subtract(this.origin).dotProduct(this.normal);
  }

  public double angleTo(GreatCircle paramGreatCircle)
  {
    ColorRole localCross = ColorRole.crossProduct(this.normal, paramGreatCircle.normal);
    double d1 = localCross.norm();
    // parallel lines: distance from one line to any point of the other
    if (d1 < Constants3.SAFE_MIN) {
      return distanceTo(paramGreatCircle.origin);
    }
    // Projects the offset between origins onto the unit common perpendicular cross/|cross|, giving
    // the shortest distance between the two lines rather than an angle.
    double d2 = paramGreatCircle.origin.subtract(this.origin).dotProduct(localCross) / d1;

    return MathUtil.abs(d2);
  }

  public double distanceTo(ColorRole paramPoint) {
    ColorRole localOffset = paramPoint.subtract(this.origin);
    // Removes the along-line component of the offset, leaving the perpendicular from the line to
    // the point.
    ColorRole localPerpendicular = new ColorRole(1.0D, localOffset, -localOffset.dotProduct(this.normal), this.normal);

    return localPerpendicular.norm();
  }

  public ColorRole intersection(GreatCircle paramGreatCircle)
  {
    ColorRole localCandidate = candidateIntersection(paramGreatCircle);
    // The candidate lies on this line, so it is accepted only when it is also within the other
    // line's tolerance of that line.
    return paramGreatCircle.contains(localCandidate) ? localCandidate : null;
  }

  public boolean contains(ColorRole paramPoint) {
    return distanceTo(paramPoint) < this.tolerance;
  }

  public boolean isCoincident(GreatCircle paramGreatCircle) {
    double d = ColorRole.angle(this.normal, paramGreatCircle.normal);
    // Directions that are either the same or opposite both count, provided the other line's origin
    // lies on this one.
    return ((d < this.tolerance) || (d > 3.141592653589793D - this.tolerance)) && (contains(paramGreatCircle.origin));
  }

  public LineSubset toPath()
  {
    return new LineSubset(this, new IntervalSet(this.tolerance));
  }

  public ColorRole candidateIntersection(GreatCircle paramGreatCircle)
  {
    double d1 = this.normal.dotProduct(paramGreatCircle.normal);
    // With unit directions, d1 is the cosine between them and d2 the squared sine.
    double d2 = 1.0D - d1 * d1;

    // nearly parallel directions
    if (d2 < Constants3.EPSILON)
    {
      // Nearly parallel lines have no single closest point, so this line's origin is returned.
      return this.origin;
    }

    ColorRole localOffset = paramGreatCircle.origin.subtract(this.origin);
    double d3 = localOffset.dotProduct(this.normal);
    double d4 = localOffset.dotProduct(paramGreatCircle.normal);

    // Example: this line is the x-axis, the other passes through (2,0,1) along (0,1,0); d1=0,
    // d2=1, d3=2, d4=0, so t=2 and the point is (2,0,0).
    return new ColorRole(1.0D, this.origin, (d3 - d4 * d1) / d2, this.normal);
  }

  public GreatCircle reversed()
  {
    GreatCircle localGreatCircle = new GreatCircle(this);
    // Reassigning the copy's normal field leaves this instance unchanged; the origin stays shared.
    localGreatCircle.normal = localGreatCircle.normal.negate();
    return localGreatCircle;
  }

  /**
   * Copies field references without cloning the vectors.
   */
  public GreatCircle(GreatCircle paramGreatCircle) {
    this.normal = paramGreatCircle.normal;
    this.origin = paramGreatCircle.origin;
    this.tolerance = paramGreatCircle.tolerance;
  }
}
