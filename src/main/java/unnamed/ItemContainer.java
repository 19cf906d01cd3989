package unnamed;

import java.util.List;

/** Something that holds the shapes of a drawing. */
public interface ItemContainer {

    /**
     * Returns the shapes of the drawing as a list of nodes.
     */
    List<Node> getItems();
}
