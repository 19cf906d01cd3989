/*
 * Configures reading so that thumbnails follow the constructor flag, and addSegment always returns
 * false after the base has handled the frame.
 */
package unnamed;

public class FlagVisitor
extends ReaderConfig {
    private final boolean flag;

    public FlagVisitor(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean addSegment(ImageFrame frame) {
        super.addSegment(frame);
        return false;
    }

    @Override
    public boolean getReadThumbnails() {
        return this.flag;
    }
}
