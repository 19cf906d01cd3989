package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a stack of the nodes being rendered and forwards operations
 * to the node on top of the stack.
 */
public final class StateStack {
    private final ResourceCache factory;
    private final List<EntityCollector> stack;
    private final Set<Canvas> seen;

    /**
     * Initializes the stack to use the specified {@code resourceCache}.
     *
     * @param resourceCache the cache used to create regions
     */
    public StateStack(ResourceCache resourceCache) {
        this.factory = resourceCache;
        stack = new ArrayList<>();
        seen = new HashSet<>();
    }

    /**
     * Pushes a new node on to the stack. When the node is done,
     * {@linkplain #pop(AbstractValueNode) pop} it off the stack.
     *
     * @param renderable the node to push
     *
     * @return {@code true} if the node was added to the stack,
     * {@code false} if the node is already on the stack
     */
    public boolean push(final Canvas renderable) {
        if (renderable == null) {
            throw new IllegalArgumentException(ErrorMessages3.decode(""));
        }

        if (seen.contains(renderable)) {
            return false;
        }

        seen.add(renderable);

        stack.add(new EntityCollector(renderable));

        return true;
    }

    public void pop(final AbstractValueNode renderable) {
        int size = stack.size();
        if (size < 1) {
            throw new IllegalStateException(ErrorMessages3.decode(""));
        }

        int index = size - 1;
        EntityCollector topOfStack = stack.get(index);

        if (renderable != topOfStack.getRenderer()) {
            throw new IllegalStateException(com.drew.lang.AuX.l(""));
        }

        stack.remove(index);
        seen.remove(renderable);
    }

    public void applyRegion(int x, int y, int width, int height, final Pixel rule) {
        int index = stack.size() - 1;
        if (index < 0) {
            return;
        }

        EntityCollector topOfStack = stack.get(index);

        if (rule == PixelConstants.VIEWPORT) {
            topOfStack.setViewport(x, y, width, height);
        } else {
            Handler region = factory.getOrCreate(x, y, width, height, rule);
            topOfStack.addListener(region);
        }
    }

    public void applyOption(final Pixel option) {
        int size = stack.size();
        if (size < 1) {
            throw new IllegalStateException(com.drew.lang.AuX.l(""));
        }

        EntityCollector topOfStack = stack.get(size - 1);

        // This option only applies when the stack holds a single node
        if (option == ErrorValue.ROOT_ONLY && size > 1) {
            return;
        }

        topOfStack.render(option);
    }

    public void forward(final AbstractValueNode listener) {
        int index = stack.size() - 1;
        if (index >= 0) {
            final EntityCollector topOfStack = stack.get(index);
            // Subscribe this listener to updates in rendering of current top of stack
            topOfStack.addListener(listener);
        }
    }
}
