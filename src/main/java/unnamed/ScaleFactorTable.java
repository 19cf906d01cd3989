/*
 * Map from keys to float factors, filled at construction with values falling from 3 to about 0.333
 * and then one last entry with factor 0. Keys come from decode calls on two key classes.
 * HashMap.put replaces an earlier value for an equal key, so when keys repeat, the later value
 * stands.
 */
package unnamed;

import java.util.HashMap;

public class ScaleFactorTable extends HashMap<String, Float> {	
	public ScaleFactorTable() {
		put(LabelKeyA.decode(""), 3f);
		put(MessageKeys.decode(""), 2.5f);
		put(LabelKeyA.decode(""), 2.39f);
		put(MessageKeys.decode(""), 2.35f);
		put(LabelKeyA.decode(""), 2f);
		put(MessageKeys.decode(""), 1.85f);
		put(LabelKeyA.decode(""),
				1.7777778f);
		put(MessageKeys.decode(""), 1.6f);
		put(LabelKeyA.decode(""), 1.5f);
		put(MessageKeys.decode(""), 1.3333334f);
		put(LabelKeyA.decode(""), 1f);
		put(MessageKeys.decode(""), 1f);
		put(LabelKeyA.decode(""),
				0.6666667f);
		put(MessageKeys.decode(""), 0.625f);
		put(LabelKeyA.decode(""),
				0.5625f);
		put(MessageKeys.decode(""), 0.5405405f);
		put(LabelKeyA.decode(""), 0.5f);
		put(MessageKeys.decode(""), 0.4f);
		put(LabelKeyA.decode(""),
				0.33333334f);
		// This entry is added last, so its factor stands even if an earlier key is equal to it.
		put("", 0.0f);
	}
}
