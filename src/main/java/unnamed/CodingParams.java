/*
 * Immutable holder for one set of coding settings: tile width and height, code block width, height
 * and style, levels, layers, precincts, progression, component count, transform, guard bits, mode,
 * and the SOP and EPH flags. Each field is set once by the constructor and then read directly.
 */
package unnamed;

public class CodingParams {

	public final byte guardBits;
	public final int tileHeight;
	public final byte precincts;
	public final byte components;
	public final byte levels;
	public final byte blockWidth;
	public final byte layers;
	public final boolean usesSop;
	public final int tileWidth;
	public final byte transform;
	public final byte progression;
	public final byte blockHeight;
	public final byte mode;
	public final byte blockStyle;
	public final boolean usesEph;

	/**
	 * Arguments are stored as given, with no range checks. The parameter order differs from the
	 * field declaration order.
	 */
	public CodingParams(byte mode, byte levels, byte precincts, byte progression, byte layers, byte components, int tileWidth, int tileHeight, byte blockWidth, byte blockHeight, byte blockStyle, boolean usesSop, byte transform, boolean usesEph, byte guardBits) {
		this.mode = mode;
		this.levels = levels;
		this.layers = layers;
		this.precincts = precincts;
		this.progression = progression;
		this.components = components;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.blockWidth = blockWidth;
		this.blockHeight = blockHeight;
		this.blockStyle = blockStyle;
		this.usesSop = usesSop;
		this.transform = transform;
		this.usesEph = usesEph;
		this.guardBits = guardBits;
	}

}
