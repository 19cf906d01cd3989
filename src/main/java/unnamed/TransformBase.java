package unnamed;

/** The common type of the transforms, such as {@link FloatTransform}; its callers use none of its members. */
public interface TransformBase {
}
