package unnamed;

/** The channel an {@link AbstractStream} wraps; its users only hold it. */
public interface OutputChannel {
}
