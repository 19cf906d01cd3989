package unnamed;

/**
 * The header of a JPEG 2000 codestream, which its marker segment records ({@link Descriptor2},
 * {@link LabelledBytes}) belong to.
 */
public class Context4 {
}
