package unnamed;

/** Holds the shapes of a drawing (the drawing itself, or a group of shapes). */
public interface Renderable {
}
