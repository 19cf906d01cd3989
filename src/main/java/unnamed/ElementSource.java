package unnamed;

/** Gives the phonetic elements (text with its languages) of a rule's right-hand side. */
public interface ElementSource {

    Iterable<SetElement> getElements();
}
