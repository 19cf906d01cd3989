package unnamed;

/**
 * Reader configuration that keeps no segments and reports a fixed flag.
 */
public class FlaggedHandler extends ReaderConfig {

    /** Flag to read thumbnails. */
    private final boolean flag;

    /**
     * Constructor.
     * 
     * @param flg
     *            the flag to read thumbnails.
     */
    public FlaggedHandler(final boolean flg) {
        super();
        flag = flg;
    }

    /**
     * Passes the segment to the superclass, but reports it as not added.
     * 
     * @param segment
     *            the segment
     * 
     * @return <code>false</code>
     */
    @Override
    public boolean addSegment(final ImageFrame segment) {
        super.addSegment(segment);
        return false;
    }

    /**
     * returns the flag.
     * 
     * @return the flag from constructor
     */
    public boolean getReadThumbnails() {
        return flag;
    }

}
