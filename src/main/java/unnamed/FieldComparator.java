package unnamed;

import java.util.Comparator;

/**
 * Comparator class for sorting of the colors.
 *
 */
public class FieldComparator implements Comparator {
	private final SampleSet samples;
	private final int key;

	@Override
	public int compare(Object o1, Object o2) {
		ArgbColor s1  = (ArgbColor)o1;
		ArgbColor s2  = (ArgbColor)o2;
		switch (key) {
		case 0: return s1.alpha - s2.alpha;
		case 1: return s1.red - s2.red;
		case 2: return s1.green - s2.green;
		case 3: return s1.blue - s2.blue;
		default: return 0;
		}
	}

	/**
	 * @param sa Sample set this comparator belongs to.
	 * @param ke Key selecting the channel to compare (0 alpha, 1 red, 2 green, 3 blue).
	 */
	public FieldComparator(SampleSet sa, int ke){
		super();
		samples = sa;
		key = ke;
	}
}
