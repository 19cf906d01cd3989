/*
 * Maps text to StringTag values. It reuses the DEFAULT or ALTERNATE constant when the text matches
 * one of them and creates a new tag otherwise.
 */
package unnamed;

import com.twelvemonkeys.planted.CollectionUtil;

public class StringTag extends BaseType {

    public static final StringTag DEFAULT = new StringTag(TagLabels.messages(""), CollectionUtil.l(""));

    public static final StringTag ALTERNATE = new StringTag(TagLabels.messages(""), CollectionUtil.l(""));

    /**
     * Only the two known texts return shared instances, so reference comparison works for those
     * alone; DEFAULT is checked first.
     */
    public static StringTag of(String text) {
        if (matches(text, CollectionUtil.l(""))) {
            return DEFAULT;
        }
        else if (matches(text, TagLabels.messages(""))) {
            return ALTERNATE;
        }
        return new StringTag(text, CollectionUtil.l(""));
    }

    private StringTag(String[] strings, String string) {
        super(strings, string);
    }

    private StringTag(String value, String name) {
        super(value, name);
    }
}
