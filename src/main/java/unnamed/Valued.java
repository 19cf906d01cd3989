package unnamed;

/**
 * A formula value that also reads as text.
 */
public interface Valued extends TextValue {

    String asString();
}
