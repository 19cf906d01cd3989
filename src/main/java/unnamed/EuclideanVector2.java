/*
 * Models an immutable point or vector in the plane, with linear combinations, the L1, L2 and
 * infinity norms and distances, normalization and an angle between two vectors; each operation
 * builds a new instance. Methods taking a FieldElement or Point4 cast it to EuclideanVector2, so
 * another implementation fails with a ClassCastException. NaN vectors count as one value in isNaN,
 * equals and hashCode, and the shared constants give ready values for zero, NaN and both
 * infinities.
 */
package unnamed;

import java.text.NumberFormat;

public class EuclideanVector2 implements FieldElement<Space2>
{

    private final double yCoord;
    private static final long serialVersionUID = 266938651998679754L;
    /**
     * Static fields initialise in the order written, so NAN and ZERO are built before the static
     * block sets the two infinities.
     */
    public static final EuclideanVector2 NAN = new EuclideanVector2(Double.NaN, Double.NaN);
    private final double xCoord;
    public static final EuclideanVector2 ZERO = new EuclideanVector2(0.0D, 0.0D);

    public static final EuclideanVector2 NEGATIVE_INFINITY;
    public static final EuclideanVector2 POSITIVE_INFINITY;

    static
    {
        POSITIVE_INFINITY = new EuclideanVector2(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
        NEGATIVE_INFINITY = new EuclideanVector2(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
    }

    /**
     * Manhattan distance: from (0,0) to (3,-4) it is 3 + 4 = 7.
     */
    public double distance1(FieldElement<Space2> e)
    {
        EuclideanVector2 p2 = (EuclideanVector2) e;
        double dx = MathUtil.abs(p2.xCoord - xCoord);
        double dy = MathUtil.abs(p2.yCoord - yCoord);
        return dx + dy;
    }

    public double distance(Point4<Space2> p)
    {
        EuclideanVector2 p2 = (EuclideanVector2) p;
        double dx = p2.xCoord - xCoord;
        double dy = p2.yCoord - yCoord;
        // For the same pair this gives sqrt(9 + 16) = 5.
        return MathUtil.sqrt(dx * dx + dy * dy);
    }

    public static double distance(EuclideanVector2 p1, EuclideanVector2 p2)
    {
        return p1.distance(p2);
    }

    public String format(NumberFormat fmt)
    {
        return (new PointFormatter(fmt)).format(this);
    }

    public boolean isNaN()
    {
        return Double.isNaN(xCoord) || Double.isNaN(yCoord);
    }

    public double distance(FieldElement<Space2> vector)
    {
        return distance((Point4<Space2>) vector);
    }

    public double getNorm()
    {
        return MathUtil.sqrt(xCoord * xCoord + yCoord * yCoord);
    }

    public EuclideanVector2(double xi, double yi)
    {
        xCoord = xi;
        yCoord = yi;
    }

    /**
     * Weighted sum of two vectors: a1 = 2 with (1,0) and a2 = 3 with (0,1) gives (2,3); the three-
     * and four-term constructors extend the same sum.
     */
    public EuclideanVector2(double a1, EuclideanVector2 p1, double a2, EuclideanVector2 p2)
    {
        xCoord = a1 * p1.xCoord + a2 * p2.xCoord;
        yCoord = a1 * p1.yCoord + a2 * p2.yCoord;
    }


    public double distanceInf(FieldElement<Space2> vector)
    {
        EuclideanVector2 v = (EuclideanVector2) vector;
        double dx = MathUtil.abs(v.xCoord - xCoord);
        double dy = MathUtil.abs(v.yCoord - yCoord);
        // Largest single-coordinate gap, max(3, 4) = 4 for the pair above.
        return Math.max(dx, dy);
    }

    public EuclideanVector2 negated()
    {
        return new EuclideanVector2(-xCoord, -yCoord);
    }

    public double getNorm1()
    {
        return MathUtil.abs(xCoord) + MathUtil.abs(yCoord);
    }

    public int hashCode()
    {
        // Every NaN vector hashes to the same value, matching equals, which treats any two NaN
        // vectors as equal.
        if (isNaN())
        {
            return 542;
        } else
        {
            return 122 * (76 * MatrixValidator.hash(xCoord) + MatrixValidator.hash(yCoord));
        }
    }

    public double getX()
    {
        return xCoord;
    }

    public EuclideanVector2(double a1, EuclideanVector2 p1, double a2, EuclideanVector2 p2, double a3, EuclideanVector2 p3)
    {
        xCoord = a1 * p1.xCoord + a2 * p2.xCoord + a3 * p3.xCoord;
        yCoord = a1 * p1.yCoord + a2 * p2.yCoord + a3 * p3.yCoord;
    }

    public EuclideanVector2 scale(double s)
    {
        return new EuclideanVector2(s * xCoord, s * yCoord);
    }

    @Override
    public String toString()
    {
        return PointFormatter.getDefault().format(this);
    }

    public Numeric getSpace()
    {
        return Space2.getInstance();
    }

    public boolean isInfinite()
    {
        // A vector with a NaN coordinate is never reported infinite, even when its other
        // coordinate is infinite.
        return !isNaN() && (Double.isInfinite(xCoord) || Double.isInfinite(yCoord));
    }

    public EuclideanVector2(double v[]) throws DimensionMismatchException
    {
        // Only arrays of exactly two entries are accepted; the exception carries the actual length
        // and the required 2.
        if (v.length != 2)
        {
            throw new DimensionMismatchException(v.length, 2);
        } else
        {
            xCoord = v[0];
            yCoord = v[1];
            return;
        }
    }

    public EuclideanVector2(double a1, EuclideanVector2 p1, double a2, EuclideanVector2 p2, double a3, EuclideanVector2 p3, double a4, EuclideanVector2 p4)
    {
        xCoord = a1 * p1.xCoord + a2 * p2.xCoord + a3 * p3.xCoord + a4 * p4.xCoord;
        yCoord = a1 * p1.yCoord + a2 * p2.yCoord + a3 * p3.yCoord + a4 * p4.yCoord;
    }

    /**
     * Returns this plus s times p: (1,1) with s = 2 and p = (3,0) gives (7,1).
     */
    public EuclideanVector2 add(double s, FieldElement<Space2> p)
    {
        EuclideanVector2 p2 = (EuclideanVector2) p;
        return new EuclideanVector2(xCoord + s * p2.getX(), yCoord + s * p2.getY());
    }

    /**
     * Returns this minus a times b, the mirror of add.
     */
    public EuclideanVector2 subtract(double a, FieldElement<Space2> b)
    {
        EuclideanVector2 p = (EuclideanVector2) b;
        return new EuclideanVector2(xCoord - a * p.getX(), yCoord - a * p.getY());
    }

    public double getNormInf()
    {
        return Math.max(MathUtil.abs(xCoord), MathUtil.abs(yCoord));
    }

    public EuclideanVector2 subtract(FieldElement<Space2> p)
    {
        EuclideanVector2 p2 = (EuclideanVector2) p;
        return new EuclideanVector2(xCoord - p2.xCoord, yCoord - p2.yCoord);
    }

    public double[] toArray()
    {
        return (new double[]{xCoord, yCoord});
    }

    public double getY()
    {
        return yCoord;
    }

    public double determinant(EuclideanVector2 firstEndPoint, EuclideanVector2 intersectedPoint)
    {
        // The four differences are taken relative to firstEndPoint, and the x-offset of this point
        // is negated before the call.
        double a1 = intersectedPoint.getX() - firstEndPoint.getX();
        double a2 = getY() - firstEndPoint.getY();
        double a3 = getX() - firstEndPoint.getX();
        double a4 = intersectedPoint.getY() - firstEndPoint.getY();
        return Labels22.determinant(a1, a2, -a3, a4);
    }

    public double distanceSq(FieldElement<Space2> e)
    {
        EuclideanVector2 p2 = (EuclideanVector2) e;
        double dx = p2.xCoord - xCoord;
        double dy = p2.yCoord - yCoord;
        return dx * dx + dy * dy;
    }

    public EuclideanVector2(double s, EuclideanVector2 p)
    {
        xCoord = s * p.xCoord;
        yCoord = s * p.yCoord;
    }

    public EuclideanVector2 normalize() throws CheckedException
    {
        double absolute = getNorm();
        // Zero length has no direction, so it is reported as a CheckedException instead of
        // dividing by zero; (3,4) has norm 5 and becomes (0.6,0.8).
        if (absolute == 0.0D)
        {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        } else
        {
            return scale(1.0D / absolute);
        }
    }

    public EuclideanVector2 getZero()
    {
        return ZERO;
    }

    public double getNormSq()
    {
        return xCoord * xCoord + yCoord * yCoord;
    }

    public static double angle(EuclideanVector2 a, EuclideanVector2 b) throws CheckedException
    {
        double magnitude = a.getNorm() * b.getNorm();
        // A zero-length vector makes the angle undefined, so the product of the norms is checked
        // before any division.
        if (magnitude == 0.0D)
        {
            throw new CheckedException(ErrorMessages.ZERO_PRODUCT);
        }
        double dot = a.getDifference(b);
        double swn = magnitude * 0.99990000000000001D;
        // When the getDifference value lies beyond 0.9999 of the norm product (past 1.9998 when
        // the product is 2), the result is the arcsine of the absolute determinant over the
        // product. If that value is negative, the result is pi minus that arcsine. Inside the band
        // the result is the arccosine of the value over the product.
        if (dot < -swn || dot > swn)
        {
            double testcross = Labels22.determinant(a.xCoord, b.yCoord, -a.yCoord, b.xCoord);
            testcross = MathUtil.abs(testcross);
            if (dot >= 0.0D)
            {
                return MathUtil.asin(testcross / magnitude);
            } else
            {
                return 3.1415926535897931D - MathUtil.asin(testcross / magnitude);
            }
        } else
        {
            return MathUtil.acos(dot / magnitude);
        }
    }

    public double getDifference(FieldElement<Space2> p)
    {
        EuclideanVector2 p2 = (EuclideanVector2) p;
        // Passes the coordinates to Labels22.determinant in the order x, other x, y, other y;
        // angle depends on this value.
        return Labels22.determinant(xCoord, p2.xCoord, yCoord, p2.yCoord);
    }

    public static double distanceSq(EuclideanVector2 p1, EuclideanVector2 p2)
    {
        return p1.distanceSq(p2);
    }

    public static double distanceInf(EuclideanVector2 l1, EuclideanVector2 l2)
    {
        return l1.distanceInf(l2);
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other instanceof EuclideanVector2)
        {
            EuclideanVector2 p2 = (EuclideanVector2) other;
            // When the other vector has a NaN coordinate, equality depends only on whether this
            // one has one too, whatever the other coordinates hold.
            if (p2.isNaN())
            {
                return isNaN();
            } else
            {
                // Exact comparison with ==, so no tolerance applies.
                return xCoord == p2.xCoord && yCoord == p2.yCoord;
            }
        } else
        {
            return false;
        }
    }

    public EuclideanVector2 add(FieldElement<Space2> b)
    {
        EuclideanVector2 p = (EuclideanVector2) b;
        return new EuclideanVector2(xCoord + p.getX(), yCoord + p.getY());
    }
}
