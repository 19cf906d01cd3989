package unnamed;

/**
 * Metadata of an image that can describe itself in indented lines.
 */
public interface Summarizable extends Describable2 {
}
