package unnamed;

/**
 * A Pair that adds two immutable strings, tag and label, and passes window and cutThreshold to the
 * Pair constructor.
 */
public class LabeledPair extends Pair
{
	public final String tag;
	public final String label;

	public LabeledPair(String window, String cutThreshold, String tag_, String label_)
	{
		super(window, cutThreshold);

		tag = tag_;
		label = label_;
	}
}
