/*
 * Reads tagged values out of a tree of tag directories whose root is the directory given to the
 * constructor. Most getters search that tree depth-first with findEntryIn and return one fixed
 * position of the found entry's value array. getModelIndex combines an entry's fifteenth value
 * with the text after the first NUL of the maker tag, getModelName turns that index into a label,
 * and getRatios derives two ratios from color data and white balance entries. toString calls
 * nearly every getter, so it needs each of those entries to be present in the tree.
 */
package unnamed;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Date;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Gives access to commonly required values of a Canon maker note directory.
 *
 * @see TagEntry
 */
public class CanonMakerNoteDirectory extends RawFrame {
	private static final String CLASS_NAME = CanonMakerNoteDirectory.class.getName();

	private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

	private final static int[] SIZE_TABLE = new int[] { 1, 2, 3, 4, 5, 1 };

	private final static int[] MODE_TABLE = new int[] { };

	private final static int[] EMPTY_INTS = new int[] { };

	/** Keys the color data values are XOR-ed with for some models. */
	private final static int[] KEYS = { 0x410, 0x45F3 };
	/**
	 * XOR with zero leaves a word unchanged, so getRatios uses these keys when the maker tag
	 * matches none of its listed values.
	 */
	private final static int[] DEFAULT_KEYS = { 0, 0 };

	/**
	 * Indexed by getModelIndex and holds nine labels; getModelName turns an index of nine or more
	 * into its decimal text instead.
	 */
	private final static String[] LABELS = new String[] { 
	    Token.decodeString((Object) ""), 
	    JsonElement.decodeString(""),
		Token.decodeString((Object) ""),
		JsonElement.decodeString(""),
		Token.decodeString((Object) ""),
		JsonElement.decodeString(""),
		Token.decodeString((Object) ""),
		JsonElement.decodeString(""),
		Token.decodeString((Object) ""), };

	/**
	 * Root of every search made by findEntry and findDirectoryByKey.
	 */
	private TagDirectory directory;

	/************************************ PUBLIC CONSTRUCTION *******************************************/
	public CanonMakerNoteDirectory(@Nonnull TagDirectory pDirectory, @Nonnull ImagePlane pImageIFD, @Nonnull ImageInput pInput, @Nonnull MetadataHolder pMetadata) {
		super((ImageFileDirectory) pImageIFD, pInput, pMetadata);
		directory = pDirectory;
	}

    public TagDirectory getDirectory()
    {
        return directory;
    }

    /*********************************************************************************************/
    public boolean hasSetting() {
        // True as soon as the depth-first search finds the entry anywhere in the tree; toString
        // checks this before calling getSettingS.
        return findEntry(TagDirectory.MODEL_SPECIFIC) != null;
    }

    public @Nonnull String getSettingString()
    {
    	return findEntry(TagDirectory.FIRMWARE).getString();
    }

	public @Nonnegative int getSettingS()
	{
		return findEntry(TagDirectory.MODEL_SPECIFIC).getValues()[0];
	}

	public int getSettingX()
	{
		return findEntry(TagDirectory.CUSTOM).getValues()[0];
	}

	public @Nonnull TagDirectory getPreviewDirectory()
	{
		// Returns the first directory, in depth-first order from the root, that contains the key,
		// which may be the root itself.
		return findDirectoryByKey(TagDirectory.PREVIEW);
	}

	/*********************************************************************************************/

	public @Nonnegative int getSetting0Alt() {
			return findEntry(TagDirectory.OWNER).getValues()[0];
	}

	public @Nonnegative int getSetting0() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[0];
	}

	public @Nonnegative float getSetting1() {
		// The int read from the value array is widened to float.
		return findEntry(TagDirectory.FOCAL_INFO).getValues()[1];
	}

	public @Nonnegative int getSetting7() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[7];
	}

	public @Nonnegative int getSetting8() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[8];
	}

	public @Nonnegative int getSetting0Raw() {
		return findEntry(TagDirectory.DEFAULT_KEYS_TAG).getValues()[0];
	}

	public @Nonnull int[] getRawValues() {
		return findEntry(TagDirectory.RAW_VALUES).getValues();
	}

	public @Nonnegative int getSetting1Raw() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[1];
	}

	public @Nonnegative int getSetting1Alt() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[1];
	}

	public @Nonnegative int getSetting2() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[2];
	}

	public int getSetting3() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[3];
	}

	public @Nonnegative int getSetting3Alt() {
		return findEntry(TagDirectory.SHOT_INFO).getValues()[3];
	}

	public @Nonnegative int getSetting4() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[4];
	}

	public @Nonnegative int getSetting4Alt() {
		return findEntry(TagDirectory.SHOT_INFO).getValues()[4];
	}

	public @Nonnegative int getSetting5() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[5];
	}

	public @Nonnegative float getSetting2Float() {
		// Reads the entry through getFloats rather than getValues, unlike the other
		// CAMERA_SETTINGS getters.
		return findEntry(TagDirectory.CAMERA_SETTINGS).getFloats()[2];
	}

	public @Nonnegative int getSetting5Alt2() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[5];
	}

	public int getSetting6() {
		return findEntry(TagDirectory.CAMERA_SETTINGS).getValues()[6];
	}

	public @Nonnegative int getSetting6Alt() {
		return findEntry(TagDirectory.IMAGE_INFO).getValues()[6];
	}

	public @Nonnull String getMakerTag() {
		String val = findEntry(TagDirectory.MAKER_TAG).getString();
		// Only the text after the first NUL character is kept: "A\0B" gives "B", text without a
		// NUL is returned unchanged, and a trailing NUL gives an empty string.
		int index = val.indexOf(0);
		if (index >= 0) val = val.substring(index + 1);
		return val;
	}

	public int getModelIndex() {
		// The fifteenth value of the MODEL_ID entry is the starting model index.
		int val = findEntry(TagDirectory.MODEL_ID).getValues()[14];
		String tag = getMakerTag();
		// For two particular maker tag values an index of 6 is raised to 7 before any remapping.
		if (val == 6 && (JsonElement.decodeString("").equals(tag) ||
		              Token.decodeString((Object) "").equals(tag))) ++val;
		// For one maker tag value the index is replaced by the entry of MODE_TABLE at that
		// position.
		if (JsonElement.decodeString("").equals(tag)) val = MODE_TABLE[val];
		return val;
	}

	public @Nonnull String getModelName() {
		int index = getModelIndex();
		// Index 3 gives LABELS[3], while index 12 gives the text "12".
		return (index < LABELS.length) ? LABELS[index] : "" + index;
	}

	@Override
	@Nonnull public Dimension getDimension() {
		// Width comes from IMAGE_INFO value 1 and height from IMAGE_INFO value 2.
		return new Dimension(getSetting1Alt(), getSetting2());
	}

	@Nonnull public double[] getRatios() {
		// Both ratios stay 1.0 when none of the three entries is found.
		double[] result = new double[] { 1.0d, 1.0d };
		int modelIndex = getModelIndex();
		TagEntry balance = findEntry(TagDirectory.WHITE_BALANCE);
		TagEntry data = findEntry(TagDirectory.COLOR_DATA);
		TagEntry dataAlt = findEntry(TagDirectory.COLOR_DATA_ALT);
		String tag = getMakerTag();
		if (data != null) {
			// The raw bytes are always read as little-endian 16-bit words, whatever byte order the
			// rest of the input uses.
			ShortBuffer buffer = ByteBuffer.wrap(data.getBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
			short[] values = new short[buffer.capacity()];
			buffer.get(values);
			// The four words used start at word 36 of the color data.
			int index = 25 + 11;

			LOGGER.debug(Token.decodeString((Object) ""), index);

			int[] keys = DEFAULT_KEYS;
			if (JsonElement.decodeString("").equals(tag)
			||  Token.decodeString((Object) "").equals(tag)
			||  JsonElement.decodeString("").equals(tag)
			||  Token.decodeString((Object) "").equals(tag)) {
				keys = KEYS;
			}
			// Each word is masked to its unsigned value before the XOR, and the double cast makes
			// the division floating point. With zero keys and words 36 to 39 being 500, 1000, 800
			// and 400, both ratios are 2.0; a zero denominator gives Infinity or NaN rather than
			// an exception.
			result[0] = ((double) (values[index + 1] & 0xFFFF ^ keys[1])) / (values[index] & 0xFFFF ^ keys[0]);
			result[1] = ((double) (values[index + 2] & 0xFFFF ^ keys[0])) / (values[index + 3] & 0xFFFF ^ keys[1]);
		} else 
		if (dataAlt != null) {
			int[] values = dataAlt.getValues();
			int index = 50;
			LOGGER.debug(JsonElement.decodeString(""), index);
			// Here the values start at position 50, are XOR-ed with KEYS whatever the maker tag,
			// and are not masked.
			result[0] = ((double) (values[index + 1] ^ KEYS[1])) / (values[index] ^ KEYS[0]);
			result[1] = ((double) (values[index + 2] ^ KEYS[0])) / (values[index + 3] ^ KEYS[1]);
		}
	        // A white balance entry replaces any ratios already taken from the color data.
	        if (balance != null) {
	            int[] values = balance.getValues();
	            // One leading value is followed by four values per model. For model index 2 the
	            // index is 9, so result[0] is values[9]/values[10] and result[1] is
	            // values[12]/values[11].
	            int index = 1 + modelIndex * 4;
	            LOGGER.debug(Token.decodeString((Object) ""), index);
	            result[0] = (double) values[index + 0] / values[index + 1];
	            result[1] = (double) values[index + 3] / values[index + 2];
	        }
	        else {
	            LOGGER.log(JsonElement.decodeString(""), new Object[] {
	                                            });
	        }
	        return result;
	}
   /*********************************************************************************************/
	@Nonnull private TagEntry findEntry(@Nonnull Object pTag) { return findEntryIn(directory, pTag); }

	@Nonnull private TagDirectory findDirectoryByKey(@Nonnull Object pKey) { return findDirectory(directory, pKey); }

    @Override
    public @Nonnull
    String toString()
    {
        // Starts from the parent's text and appends one labelled value per getter.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(Token.decodeString((Object) "") + getSetting0Raw());
        result.append(JsonElement.decodeString("") + getSetting1());
        result.append(Token.decodeString((Object) "") + getSetting0());
        result.append(JsonElement.decodeString("") + getSetting1Raw());
        result.append(Token.decodeString((Object) "") + getSetting2Float());
        result.append(JsonElement.decodeString("") + getSetting3());
        result.append(Token.decodeString((Object) "") + getSetting4());
        result.append(JsonElement.decodeString("") + getSetting5());
        result.append(Token.decodeString((Object) "") + getSetting6());
        result.append(JsonElement.decodeString("") + getTimestamp());
        result.append(Token.decodeString((Object) "") + getSetting0Alt());
        result.append(JsonElement.decodeString("") + getSettingString());
        result.append(Token.decodeString((Object) "") + getMakerTag());
        result.append(JsonElement.decodeString("") + getSetting1Alt());
        result.append(Token.decodeString((Object) "") + getSetting2());
        result.append(JsonElement.decodeString("") + getSetting5Alt2());
        result.append(Token.decodeString((Object) "") + getSetting6Alt());
        result.append(JsonElement.decodeString("") + getSetting7());
        result.append(Token.decodeString((Object) "") + getSetting8());
        result.append(JsonElement.decodeString("") + getModelIndex() + Token.decodeString((Object) "") + getModelName());
        if (hasSetting()) result.append(JsonElement.decodeString("") + getSettingS());
        double[] ratios = getRatios();
        // getRatios always returns a two-element array, so this branch is always taken.
        if (ratios != null) result.append(Token.decodeString((Object) "") + ratios[0] + JsonElement.decodeString("") + ratios[1]);
        return result.toString();
    }

    // the timestamp value is stored in seconds
    public @Nonnull
    Date getTimestamp()
    {
        // Seconds are multiplied by the long 1000L so the product is computed in long arithmetic:
        // 1,000,000,000 seconds becomes 1,000,000,000,000 milliseconds without int overflow.
        return new Date(findEntry(TagDirectory.TIMESTAMP).getValues()[0] * 1000L);
    }

	@Nonnull private TagDirectory findDirectory(@Nonnull TagDirectory pDirectory, @Nonnull Object pKey) {
		// Pre-order search: the directory itself is checked before any child, and the children are
		// tried in iteration order.
		if (pDirectory.containsKey(pKey)) return pDirectory;
		for (Object child : pDirectory.getChildren()) {
			TagDirectory result = findDirectory((TagDirectory) child, pKey);
			if (result != null) return result;
		}
		// Reached only when no directory in this subtree contains the key.
		return null;
    	}

	@Nonnull private TagEntry findEntryIn(@Nonnull TagDirectory pDirectory, @Nonnull Object pKey) {
		// An entry held directly by this directory takes precedence over any entry in its
		// children.
		TagEntry result = (TagEntry) pDirectory.getEntry(pKey);
		if (result == null) {
			for (Object child : pDirectory.getChildren()) {
				result = findEntryIn((TagDirectory) child, pKey);
    			// Stops at the first child subtree that yields an entry; result stays null if none
    			// does.
    			if (result != null) break;
			}
    		}
    		return result;
	}
}
