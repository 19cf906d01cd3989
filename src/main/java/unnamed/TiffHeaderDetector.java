/*
 * Detects a header by reading 12 bytes from position 0 and comparing the first three with a fixed
 * signature. getHeaderLength then reports 12 on a match and 0 otherwise, so call readHeader first.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class TiffHeaderDetector extends MetadataHolder {

    public static final int HEADER_LENGTH = 12;

    private boolean tiffDetected;

    @Override
    public void readHeader(@Nonnull ImageInput input) throws IOException {
        // mark and reset put the input back where it was, so detection consumes no bytes for the
        // caller.
        input.mark();
        byte[] header = new byte[HEADER_LENGTH];
        input.seek(0L);
        input.readFully(header);
        this.tiffDetected = new String(header, 0, 3).equals(com.drew.imaging.tiff.aux.l(""));
        input.reset();
    }

    @Override
    public int getHeaderLength() {
        return this.tiffDetected ? HEADER_LENGTH : 0;
    }
}
