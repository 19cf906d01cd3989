package unnamed;

/**
 * IPTC record types. The record version (type 0) tells the format, not the image: listings leave it out.
 */
public interface IptcConstants {
    /**
     * Record type 0, the record version, which listings leave out.
     */
    int excludedKind = 0;
}
