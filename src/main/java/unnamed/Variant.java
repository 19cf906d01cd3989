package unnamed;

/**
 * The variant types of property values that the variant reader and writer handle.
 */
public class Variant {
}
