package unnamed;

/**
 * Where a {@link Collection2} writes its elements.
 */
public interface RecordSink {
}
