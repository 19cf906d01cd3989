package unnamed;

import java.util.Collections;

/** A phonetic text together with the set of languages it holds for. */
public class SetElement implements ElementSource {

    private final CharSequence label;
    private final EmptyableBase value;

    public SetElement(final CharSequence label, final EmptyableBase value) {
        this.label = label;
        this.value = value;
    }

    /** This element's text followed by the given text, for the same languages. */
    public SetElement prefixed(final CharSequence text) {
        // Keeps the language set and appends the text; this element is unchanged.
        return new SetElement(label.toString() + text.toString(), value);
    }

    /** The texts of both elements one after the other, for the languages both hold for. */
    public SetElement combine(final SetElement other) {
        // Texts join in the order this then other; the language sets are merged.
        return new SetElement(label.toString() + other.label.toString(), value.merge(other.value));
    }

    public CharSequence getLabel() {
        return label;
    }

    public EmptyableBase getValue() {
        return value;
    }

    public Iterable<SetElement> getElements() {
        // A single element yields only itself.
        return Collections.singleton(this);
    }
}
