package unnamed;

/**
 * A value that describes itself in its toString() text (the first commit's {@link RangeSpec3} names it
 * Describable, the name of an unrelated annotation).
 */
public interface TextDescribed {
}
