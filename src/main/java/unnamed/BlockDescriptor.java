package unnamed;

/**
 * A rectangular block of samples of one component: its position and size in
 * the component, and where its samples lie in the data array (first sample
 * at {@link #offset}, rows {@link #stride} samples apart). The subclasses hold
 * the data array of one sample type.
 */
public abstract class BlockDescriptor {

    /** Horizontal coordinate of the upper-left sample */
    public int ulx;

    /** Vertical coordinate of the upper-left sample */
    public int uly;

    /** Width of the block, in samples */
    public int width;

    /** Height of the block, in samples */
    public int height;

    /** Index of the upper-left sample in the data array */
    public int offset;

    /** Distance, in the data array, between two rows */
    public int stride;

    /** Whether the data is only a progressive (not final) approximation */
    public boolean progressive;

    /** Returns the sample type of the data array (3 for int samples) */
    public abstract int getChannelCount();

    /** Returns the data array */
    public abstract Object getData();

    /** Sets the data array */
    public abstract void setDataObject(Object data);
}
