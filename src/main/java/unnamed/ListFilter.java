package unnamed;

import java.util.List;

/**
 * Transforms a list into another list of the same element type.
 */
public interface ListFilter<T> {
    List<T> filter(List<T> input);
}
