package unnamed;

/** The settings a {@link BoundedTextWriter} is made with. */
public interface TextConfig {

    /** The initial capacity of the writer's buffers. */
    int getCapacity();
}
