package unnamed;

/**
 * An item whose selection switches a setting on or off.
 */
public interface ToggleItem {
    boolean isSelected();
}
