/*
 * Recursively collects the components under a container that are instances of the requested type,
 * in pre-order. The container itself is not tested.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/** Finds the components of a type inside a container, depth first. */
public class ComponentFinder {

    public static <T extends Component> List<T> findAll(Class<T> type, Container container) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            // A matching component that is also a container is still searched, so matches nested
            // inside it are returned too.
            if (component instanceof Container) {
                found.addAll(findAll(type, (Container) component));
            }
        }
        return found;
    }
}
