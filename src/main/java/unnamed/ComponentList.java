/*
 * Wraps a list of Item objects as an ItemGroup; an element that is not an Item makes toArray throw
 * ArrayStoreException.
 */
package unnamed;

import java.util.List;

public class ComponentList extends ItemGroup {

    public ComponentList(List components) {
        setItems((Item[])
                components.toArray(new Item[components.size()]));
    }
}
