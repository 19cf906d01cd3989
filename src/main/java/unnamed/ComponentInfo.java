package unnamed;

/**
 * What a decoding stage knows of a subband of a component: the number of magnitude bits that the
 * region of interest shift leaves to its samples.
 */
public class ComponentInfo {

    /** The number of magnitude bit-planes of the subband. */
    public int roiShift;
}
