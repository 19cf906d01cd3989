package unnamed;

/**
 * An element of a {@link Collection2}: collections are elements too. (Collection2 named it Item, which is the
 * class of TIFF tag definitions.)
 */
public interface RecordElement {
}
