package unnamed;

/**
 * The direction of a transform: the forward transform or its inverse.
 */
public enum TransformType {
    /**
     * The forward direction; INVERSE names the transform that undoes it.
     */
    STANDARD,
    INVERSE
}
