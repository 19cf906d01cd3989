package unnamed;

/**
 * A sink for the segments of a JPEG 2000 codestream: the packet heads and bodies with their SOP
 * and EPH markers.
 */
public interface SegmentSink {
}
