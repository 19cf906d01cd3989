package unnamed;

/**
 * Crop and size step of the chain of {@link FunctionRegistrar}: the size and the insets come from the table of
 * camera models the class's own properties resource holds (see {@link RotatableImageOp}).
 */
public class SupplementaryProcessor extends RotatableImageOp {
}
