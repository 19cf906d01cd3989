package unnamed;

/**
 * The JFIF (APP0) segment of a JPEG file: its version, the unit of its pixel density (0 none, 1 per inch, 2 per
 * centimetre) and the horizontal and vertical density.
 */
public class DensityMarker extends WideCharName {
	public final int majorVersion;
	public final int minorVersion;
	public final int densityUnits;
	public final int xDensity;
	public final int yDensity;

	/** Reads the fields after the five bytes of the JFIF label. */
	public DensityMarker(int marker, byte[] data) throws ConfigException {
		super(marker, data.length);
		// Twelve bytes are needed: the label in 0 to 4, then the version, the units and the two
		// densities up to index 11.
		if (data.length < 12) {
			throw new ConfigException(getMarkerName() + " " + data.length);
		}
		majorVersion = 0xff & data[5];
		minorVersion = 0xff & data[6];
		densityUnits = 0xff & data[7];
		// Big-endian 16 bits, 0 to 65535: bytes 0x01 0x2C give 300.
		xDensity = ((0xff & data[8]) << 8) | (0xff & data[9]);
		yDensity = ((0xff & data[10]) << 8) | (0xff & data[11]);
	}

	public String describe() {
		// The density unit is left out of this text.
		return getMarkerName() + " " + majorVersion + "." + minorVersion + ", " + xDensity + " x " + yDensity;
	}
}
