package unnamed;

/** The five codes its ordinal map ({@link FHOrdinalMap}) tells apart. */
public enum FH {
    /**
     * The ordinal map goes by the order of these constants; keep it.
     */
    L, H, h, b, d
}
