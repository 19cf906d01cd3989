/*
 * Generic over a Field2 type: combines values at integer positions within a settable region.
 */
package unnamed;

public interface Transformable<T extends Field2<?>> {
    T combine(int x, int y, T amount);
    void setRegion(int x, int y, int width, int height, int radiusX, int radiusY);
    T getValue();
}
