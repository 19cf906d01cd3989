/*
 * MarkerSource that decides, marker by marker, whether scanning goes on. The flags array belongs
 * to the caller, and the handler marks it when a given marker carries content that
 * PhotoshopChecker accepts. update does nothing and isValid always returns false.
 */
package unnamed;

import java.io.IOException;

public class JpegSegmentHandler implements MarkerSource {

    private final boolean[] flags;
    private final MarkerFilter markers;

    public void update(int payload, byte[] content, byte[] offset) {
    }

    public boolean isValid() {
        return false;
    }

    public JpegSegmentHandler(MarkerFilter markers, boolean[] flags) {
        this.markers = markers;
        this.flags = flags;
    }

    @Override
    public boolean verify(int marker, byte[] buffer, int encoding, byte[] prefix, byte[] bytes) throws ConfigException, IOException {
        // Marker 65497 always returns false. Any marker other than 65517 returns true.
        if (marker == 65497) {
            return false;
        } else if (marker != 65517) {
            return true;
        }

        PhotoshopChecker sig = new PhotoshopChecker();

        // If the check fails, scanning continues. If it passes, flags[0] is set, so the array
        // needs at least one element.
        if (!sig.l_22(bytes)) {
            return true;
        }
        flags[0] = true;
        return false;
    }
}
