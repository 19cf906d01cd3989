package unnamed;

/**
 * Tag type of the constructor through which Outcome3 makes its shared empty result.
 */
final class Marker6 {
}
