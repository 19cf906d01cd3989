/*
 * Sized entry that keeps the given frame. Its format returns null when the flag is true and
 * otherwise the string returned by com.drew.imaging.jpeg.AUx.l.
 */
package unnamed;

public final class MetadataLabelSource extends SizedEntry {

    private final ImageFrame frame;

    public MetadataLabelSource(ImageFrame frame, int w, int h) {
        super(w, h);
        this.frame = frame;
    }

    @Override
    public String format(boolean b) {
        if(b) {
            return null;
        }

        return com.drew.imaging.jpeg.AUx.l("");
    }
}
