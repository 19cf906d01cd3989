package unnamed;

/**
 * Colour conversion step of the chain of {@link ActionRegistry}: as {@link HeaderTagProcessor}, from the colour
 * matrix its raw file's IFDs give.
 */
public class OrientationProcessor extends HeaderTagProcessor {
}
