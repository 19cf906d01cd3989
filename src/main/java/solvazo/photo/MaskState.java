package solvazo.photo;

/**
 * The state of a frame's masks (counts of layers, strokes, shapes and points, and the mask version), kept to see
 * whether a mask changed.
 */
public class MaskState {

	private final int layers;
	private final int strokes;
	private final int shapes;
	private final int points;
	private final int version;

	/**
	 * All fields are final, so a kept state never changes and stays comparable.
	 */
	public MaskState(int layers, int strokes, int shapes, int points, int version) {
		this.layers = layers;
		this.strokes = strokes;
		this.shapes = shapes;
		this.points = points;
		this.version = version;
	}

	public int getLayers() {
		return layers;
	}

	public int getStrokes() {
		return strokes;
	}

	public int getShapes() {
		return shapes;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Equal only when all five values match, points and version included; null never matches.
	 */
	public boolean matches(MaskState other) {
		return other != null && layers == other.layers && strokes == other.strokes && shapes == other.shapes
				&& points == other.points && version == other.version;
	}
}
