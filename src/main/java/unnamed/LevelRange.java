package unnamed;

/**
 * Bounds with a low and a high short/int pair and a current value.
 */
public final class LevelRange extends Bounds implements RangeEntry {
	public short lowShort, highShort;
	public int currentValue, lowInt, highInt;
	
	public LevelRange(int x, int y, int width, int height, short lowShort, int lowInt, short highShort, int highInt) {
	    super(x, y, width, height);
		checkRange(x, 0, 1023, EncodedText.decode((""
)));
		checkRange(width, 0, 1023, EncodedLabels.decode((""
)));
		checkRange(y, 0, 255, EncodedText.decode((""
)));
		checkRange(height, 0, 255, EncodedLabels.decode((""
)));
		checkRange(lowShort, 0, 255, EncodedText.decode((""
)));
		checkRange(highShort, 0, 255, EncodedLabels.decode((""
)));
		checkRange(lowInt, 0, 65280, EncodedText.decode((""
)));
		checkRange(highInt, 0, 65280, EncodedLabels.decode((""
)));
		this.lowShort = lowShort;
		this.lowInt = lowInt;
		this.highShort = highShort;
		this.highInt = highInt;
	}

	public LevelRange() {}
	
	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
	}


	/**
	 * Returns whether the short range is reversed; on equal shorts the
	 * width and height decide.
	 */
	@Override
	public boolean isFilled() {
		if(lowShort == highShort)
			return depth > height;
		else
			return lowShort > highShort;
	}
		
	/**
	 * Compute the weighted sum of the values over the int range.
	 * The first and last entries are partially used, the ones
	 * in between fully.
	 */
	public float weightedSum(ClassContext quad) {
		int start = getX();
		int width = getWidth();
		int minRange = Math.min(getLowInt(), getHighInt());
		int maxRange = Math.max(getLowInt(), getHighInt());
		float weightedSum = 0f;
		if(minRange == maxRange) {
			weightedSum = ((float) (width - start) / 256f)
						* valueAt(quad, maxRange);
		} else {
			weightedSum += ((float) (256f - start) / 256f)
						* valueAt(quad,minRange);
			for(int i=minRange+1; i<maxRange; i++)
				weightedSum += (float) valueAt(quad,i);
			weightedSum += ((float) width / 256f)
						* valueAt(quad, maxRange);
		}
		return weightedSum;
	}
	
	/**
	 * Return the weight at the given index, or the default weight if none is set.
	 */
	private float valueAt(ClassContext quad, int index) {
		ObjectHandle prob = quad.findHandle(index);
		if(prob == null)
			return quad.getDefaultWeight();
		return prob.getWeight();
	}

	/**
	 * Configure this entry with the given values. The range checks apply to
	 * all the new values.
	 */
	public void configure(short lowShort, int lowInt, int width, int depth, 
						  short highShort, int highInt, int height, int offset) {
		checkRange(width, 0, 1023, EncodedText.decode((""
)));
		checkRange(height, 0, 1023, EncodedLabels.decode((""
)));
		checkRange(depth, 0, 255, EncodedText.decode((""
)));
		checkRange(offset, 0, 255, EncodedLabels.decode((""
)));
		checkRange(lowShort, 0, 255, EncodedText.decode((""
)));
		checkRange(highShort, 0, 255, EncodedLabels.decode((""
)));
		checkRange(lowInt, 0, 65280, EncodedText.decode((""
)));
		checkRange(highInt, 0, 65280, EncodedLabels.decode((""
)));
		this.lowShort = lowShort;
		this.lowInt = lowInt;
		this.depth = width;
		this.x = depth;
		this.highShort = highShort;
		this.highInt = highInt;
		this.height = height;
		this.width = offset;
	}

	public void setLowShort(short lowShort) {
		checkRange(lowShort, 0, 255, EncodedText.decode((""
)));
		this.lowShort = lowShort;
	}

	public short getLowShort() {
		return lowShort;
	}

	public void setHighShort(short highShort) {
		checkRange(highShort, 0, 255, EncodedLabels.decode((""
)));
		this.highShort = highShort;
	}
	
	private void checkRange(int value, int lowerLimit, int upperLimit, String message) {
		if(value < lowerLimit || value > upperLimit)
			throw new IllegalArgumentException(message + EncodedText.decode((""
))
										   + lowerLimit + EncodedLabels.decode((""
))
										   + upperLimit);
	}

	public int getLowInt() {
		return lowInt;
	}

	public void setLowShortInt(int lowShort) {
		setLowShort((short) lowShort);
	}

	public void setLowInt(int lowInt) {
		checkRange(lowInt, 0, 65536, EncodedText.decode((""
)));
		this.lowInt = lowInt;
	}

	public short getHighShort() {
		return highShort;
	}

	public int getHighInt() {
		return highInt;
	}

	public void setHighShortInt(int highShort) {
		setHighShort((short) highShort);
	}

	public void setHighInt(int highInt) {
		checkRange(highInt, 0, 65536, EncodedLabels.decode((""
)));
		this.highInt = highInt;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	/**
	 * Returns whether the int range is reversed; on equal ints the
	 * depth and offset decide.
	 */
	@Override
	public boolean isClosed() {
		if(lowInt == highInt)
			return x > width;
		else
			return lowInt > highInt;
	}
	
	
}
