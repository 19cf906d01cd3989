package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Collection of renderable entities.
 */
public final class EntityCollector {
    /** The canvas to render to. */
    private final Canvas renderer;

    /** The renderable entities. */
    private final Set<AbstractValueNode> listeners;

    /** Viewport to use when rendering all entities. */
    private PixelGrid viewport;

    private AbstractValueNode[] getListenerArray() {
        final int size = listeners.size();
        if (size < 1) {
            return AbstractValueNode.EMPTY;
        }

        final AbstractValueNode[] mes = new AbstractValueNode[size];
        listeners.toArray(mes);

        return mes;
    }

    /**
     * The renderer of this collector.
     *
     * @return the renderer for this collection.
     */
    public AbstractValueNode getRenderer() {
        return renderer;
    }

    /**
     * Renders all the entities of this collection with the specified
     * renderer.
     *
     * @param g the graphic object to draw on.
     */
    public void render(Pixel g) {
        renderer.render(g, getListenerArray(), viewport);
    }

    /**
     * Adds a viewport region that these entities can be drawn in.
     *
     * @param x the horizontal offset.
     * @param y the vertical offset.
     * @param width the viewport width.
     * @param height the viewport height.
     */
    public void setViewport(int x, int y, int width, int height) {
        // Add the viewport to the overall viewport.
        if (this.viewport == null) {
            viewport = new PixelGrid();
        }
        viewport.mark(x, y, width, height);
    }

    /**
     * Constructs an <code>EntityCollector</code> with the specified renderer.
     *
     * @param renderer the renderer to use.
     */
    public EntityCollector(Canvas renderer) {
        this.renderer = renderer;
        this.listeners = new HashSet<AbstractValueNode>();
    }

    /**
     * Adds an entity to this collection.
     *
     * @param me the entity to add.
     */
    public void addListener(AbstractValueNode me) {
        listeners.add(me);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer(64);

        sb.append(getClass().getName()).append(EncodedText.decode(""));
        sb.append(ValueNames.decode(""));

        return sb.toString();
    }
}
