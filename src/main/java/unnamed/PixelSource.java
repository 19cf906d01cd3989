package unnamed;

/**
 * Handle to one indexed entry of a source. The descriptor of the entry is
 * created on first use.
 */
public final class PixelSource {
	private final int index;
	private final TextDecoderB source;
	private Transformer cachedDescriptor;
	private final StateStack sampleType;

	public PixelSource(TextDecoderB source, StateStack sampleType, int index) {
		if (index < 0) {
			throw new IllegalArgumentException(
							com.drew.imaging.aUx.l("") + index + "");
		}
		this.source = source;
		this.sampleType = sampleType;
		this.index = index;
	}

	private Transformer getDescriptor() {
		if (cachedDescriptor == null) {
			cachedDescriptor = source.createDescriptor(index);
		}
		return cachedDescriptor;
	}

	/**
	 * Returns the name of this entry.
	 * @return the name of this entry.
	 */
	public String getName() {
		return source.getName(index);
	}

	public Pixel getSample(int x, int y) {
		return source.getSample(getDescriptor(), index, x, y, sampleType);
	}
}
