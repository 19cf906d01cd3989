/*
 * An object that draws itself onto a given Surface.
 */
package unnamed;

public interface Drawable2 {

    void drawTo(Surface target);

}
