package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A workbook's table of shared texts: each distinct text (with its runs) is kept once, under an index. */
public class StyleDecoder {

    private final List<RunList> texts = new ArrayList<RunList>();
    private final Map<RunList, Integer> indexes = new HashMap<RunList, Integer>();

    /** The text at the index. */
    public RunList decode(int index) {
        return texts.get(index);
    }

    /** The index of the text, which is added when the table does not hold it yet. */
    public int encode(RunList text) {
        // Lookup uses RunList equality, so changing a text after adding it can break its lookup.
        Integer index = indexes.get(text);
        if (index == null) {
            // Indexes run from 0 in first-seen order: encoding a, b, a gives 0, 1, 0.
            index = Integer.valueOf(texts.size());
            texts.add(text);
            indexes.put(text, index);
        }
        return index.intValue();
    }
}
