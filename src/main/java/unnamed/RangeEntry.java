package unnamed;

/** An anchor that places a drawing between two cells of a sheet, as {@link LevelRange} does. */
public interface RangeEntry {
}
