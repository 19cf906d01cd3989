/*
 * Maps one plane of samples to opaque ARGB pixels: a zero sample becomes white, and any other
 * value becomes black.
 */
package unnamed;

public class BinaryMaskFilter extends DecoderConfig {
	public int getPlaneCount ()
	{
		return 1;
	}
	public int convertPixel( int[][][] ibuf, int x, int y, HeaderDumper param )
	{
		int gray = 0xFF & ibuf[0][y][x];
		if ( gray == 0 )
		{
			gray = 0xFF;
		}
		else
		{
			gray = 0;
		}
		int alpha = 0xFF;
		int retVal = ( (0xFF & alpha) << 24 ) | ( (0xFF & gray) << 16 ) | ( (0xFF & gray) << 8 ) | ( (0xFF & gray) << 0 );
		return retVal;
	}
}
