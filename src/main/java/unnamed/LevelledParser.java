package unnamed;

import java.io.IOException;

/**
 * Base for parsable items that carry a level.
 *
 */
public abstract class LevelledParser implements Parsable {
	/**
	 * Current level, NONE until set.
	 */
	private int level = -1;
	
	/**
	 * Value of an unset level.
	 */
	public static final int NONE = -1;

	public abstract int getKind();
	
	public abstract void parse(TokenInput in) throws IOException,
			ByteConversionException;

	public void setLevel(int lvl) {
		level = lvl;
	}

	public int getLevel() {
		return level;
	}

	public abstract String getLabel();
}
