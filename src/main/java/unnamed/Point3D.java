/*
 * Immutable point of three double coordinates; toString joins them with decoded separator text.
 */
package unnamed;

public final class Point3D
{
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Point3D(final double x, final double y, final double z)
    {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    public final String toString()
    {
        return new StringBuffer().append(TextCodec.decode("")).append(xCoord).append(Labels6.decode("")).append(yCoord).append(TextCodec.decode("")).append(zCoord).append("").toString();
    }
}
