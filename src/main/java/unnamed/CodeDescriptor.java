package unnamed;

/**
 * Something that stands for a numeric code.
 */
public interface CodeDescriptor {
}
