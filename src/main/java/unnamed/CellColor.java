package unnamed;

/** A colour a cell, font or border can carry (the palette colours of {@link TagRegistry} are its kind). */
public interface CellColor {
}
