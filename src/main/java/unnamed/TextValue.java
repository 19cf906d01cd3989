package unnamed;

/**
 * A formula value that can be shown as text.
 */
public interface TextValue extends Pixel {
}
