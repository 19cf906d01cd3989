package unnamed;

/**
 * Marks an entropy coder that takes the coding options of the code-blocks (bypass, MQ resets,
 * pass termination, causal contexts, segmentation symbols) per tile-component.
 */
public interface OptionHolder {
}
