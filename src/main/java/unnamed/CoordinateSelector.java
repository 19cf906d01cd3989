/*
 * Declares a single choice of one Pixel from an array and two indices.
 */
package unnamed;

public interface CoordinateSelector
{
    Pixel select( Pixel[] values, int index0, int index1 );
}
