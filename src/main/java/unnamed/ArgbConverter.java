/*
 * Reads the R, G and B samples at [plane][y][x] from three planes, keeps each one's low byte, and
 * packs them into an opaque ARGB int.
 */
package unnamed;

public class ArgbConverter extends DecoderConfig {

	public int getPlaneCount() {
		return 3;
	}

	public int convertPixel(int[][][] buf, int x, int y, HeaderDumper dir) {
		int r = (0xff & buf[0][y][x]);
		int g = (0xff & buf[1][y][x]);
		int b = (0xff & buf[2][y][x]);
		int a = 255;
		return (a & 0xFF) << 24 |
				(r & 0xFF) << 16 |
				(g & 0xFF) << 8  |
				(b & 0xFF) << 0;
	}
}
