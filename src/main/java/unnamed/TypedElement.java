package unnamed;

/**
 * A record holding one double value, such as a page margin.
 */
public interface TypedElement {

    double getValue();

    void setValue(double value);
}
