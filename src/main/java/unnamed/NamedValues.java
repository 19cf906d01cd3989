/*
 * Three string slots, left, center and right, each with its own getter and setter.
 */
package unnamed;

public interface NamedValues {
    void setLeft( String name );

    String getLeft();

    String getCenter();

    void setCenter( String value );

    void setRight( String description );

    String getRight();
}
