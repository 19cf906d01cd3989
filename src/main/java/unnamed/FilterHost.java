package unnamed;

/** The owner that hands itself to an {@link ImageFileFilter}; the filter keeps no reference to it. */
public class FilterHost {
}
