/*
 * Wraps the BorderFormatFlags of a BorderRule and forwards every read and write to them, narrowing
 * getter results to short. Each setter first writes the new value to the flags. Only a non-zero
 * value, or true for the boolean setters, then sets one or two modified markers on the owner.
 * Writing zero or false never clears a marker. The flags object is taken from the owner once, at
 * construction, so this wrapper and the owner share it. The class also has a static XOR text
 * routine and an identity decode helper.
 */
package unnamed;

public final class FlagSet2 {
	/**
	 * Receives the modified markers that the setters raise.
	 */
	private final BorderRule owner;
	/**
	 * Fetched once from owner.getFlags(), and every getter and setter works on this same object.
	 */
	private final BorderFormatFlags flags;
	/**
	 * Type codes numbered one after another from 0 to 13.
	 */
	public static final short TYPE_ZERO = 0;
	public static final short TYPE_ONE = 1;
	public static final short TYPE_TWO = 2;
	public static final short TYPE_THREE = 3;
	public static final short TYPE_FOUR = 4;
	public static final short TYPE_FIVE = 5;
	public static final short TYPE_SIX = 6;
	public static final short TYPE_SEVEN = 7;
	public static final short TYPE_EIGHT = 8;
	public static final short TYPE_NINE = 9;
	public static final short TYPE_TEN = 10;
	public static final short TYPE_ELEVEN = 11;
	public static final short TYPE_TWELVE = 12;
	public static final short TYPE_THIRTEEN = 13;

	public BorderFormatFlags getFlags() {
		return this.flags;
	}

	public boolean isSet() {
		return this.flags.isSet();
	}

	public boolean isEnabled() {
		return this.flags.isEnabled();
	}

	public short getFirstValue() {
		// The short cast keeps only the low 16 bits of whatever the flags return, and the other
		// getters do the same.
		return (short) this.flags.getFirstValue();
	}

	public void setFirstValue(final short value) {
		this.flags.setFirstValue(value);
		// Setting zero writes the value but leaves the owner's markers as they were.
		if (value != 0) {
			owner.setActiveModified(true);
			owner.setEnabledModified(true);
		}
	}

	public short getSecondValue() {
		return (short) this.flags.getSecondValue();
	}

	public void setSecondValue(final short value) {
		this.flags.setSecondValue(value);
		if (value != 0) {
			owner.setSecondModified(true);
		}
	}

	public short getThirdValue() {
		return (short) this.flags.getThirdValue();
	}

	public void setThirdValue(final short value) {
		this.flags.setThirdValue(value);
		if (value != 0) {
			owner.setThirdModified(true);
		}
	}

	public short getFourthValue() {
		return (short) this.flags.getFourthValue();
	}

	public void setFourthValue(final short value) {
		this.flags.setFourthValue(value);
		if (value != 0) {
			owner.setFourthModified(true);
		}
	}

	public short getFifthValue() {
		return (short) this.flags.getFifthValue();
	}

	/**
	 * A non-zero sixth value raises the owner's third-value marker.
	 */
	public void setSixthValue(final short value) {
		this.flags.setSixthValue(value);
		if (value != 0) {
			owner.setThirdModified(true);
		}
	}

	public short getSeventhValue() {
		return (short) this.flags.getSeventhValue();
	}

	/**
	 * A non-zero eighth value raises the owner's second-value marker.
	 */
	public void setEighthValue(final short value) {
		this.flags.setEighthValue(value);
		if (value != 0) {
			owner.setSecondModified(true);
		}
	}

	public short getNinthValue() {
		return (short) this.flags.getNinthValue();
	}

	public void setNinthValue(final short value) {
		this.flags.setNinthValue(value);
		if (value != 0) {
			owner.setNinthModified(true);
		}
	}

	public short getTenthValue() {
		return (short) this.flags.getTenthValue();
	}

	public void setTenthValue(final short value) {
		this.flags.setTenthValue(value);
		if (value != 0) {
			// Like the first value, the tenth raises both the active and the enabled marker.
			owner.setActiveModified(true);
			owner.setEnabledModified(true);
		}
	}

	public short getEleventhValue() {
		return (short) this.flags.getEleventhValue();
	}

	public void setEleventhValue(final short value) {
		this.flags.setEleventhValue(value);
		if (value != 0) {
			owner.setNinthModified(true);
		}
	}

	public short getTwelfthValue() {
		return (short) this.flags.getTwelfthValue();
	}

	public void setTwelfthValue(final short value) {
		this.flags.setTwelfthValue(value);
		if (value != 0) {
			owner.setFourthModified(true);
		}
	}

	public void setActive(final boolean active) {
		this.flags.setActive(active);
		// Inside this branch active is always true, so the owner only ever receives true; false
		// still reaches the flags.
		if (active) {
			owner.setActiveModified(active);
		}
	}

	public void setEnabled(final boolean active) {
		this.flags.setEnabled(active);
		if (active) {
			owner.setEnabledModified(active);
		}
	}
	
	// Walks the text from the end, XOR-ing characters alternately with two keys.
	public static String xorText(final Object source) {
	    // A non-String argument throws ClassCastException here, and null fails on the length call.
	    String string = (String)source;
	    final int len = string.length();
	    final char[] asChars = new char[len];
	    int xorText = 3;
	    // The shift key is 64 and the other key, held in xorText, is 3.
	    int shift = 4 << 4;
	    for (int i = len - 1; i >= 0; i--) {
	        asChars[i] = (char)(string.charAt(i) ^ shift);
	        // Together with the loop's own decrement this steps two indexes per pass. With length
	        // 5, indexes 4, 2 and 0 are XOR-ed with 64 and indexes 3 and 1 with 3. With an even
	        // length, index 0 gets 3 instead.
	        if (--i >= 0) {
	            asChars[i] = (char)(string.charAt(i) ^ xorText);
	        }
	    }
	    return new String(asChars);
	}

	public FlagSet2(
			final BorderRule owner) {
		this.owner = owner;
		// The owner must be non-null, and the flags are read here only once.
		this.flags = owner.getFlags();
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String text) {
		return text;
	}
}
