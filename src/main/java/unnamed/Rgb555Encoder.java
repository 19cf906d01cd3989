/*
 * Packs a 0xRRGGBB color into 16 bits: the top five bits of each channel, blue lowest, and bit 15
 * set.
 */
package unnamed;

public class Rgb555Encoder implements PackedRecord
{
	public int getLength ()
	{
		return 0;
	}

	public void writeTo( byte[] description )
	{
	}

	public int packRgb555( int color )
	{
		return ( ( ( color >> 3 ) & 0x1F ) |
				   ( ( ( color >> 11 ) & 0x1F ) << 5 ) |
				   ( ( ( color >> 19 ) & 0x1F ) << 10 ) |
				   0x8000 );
	}
}
