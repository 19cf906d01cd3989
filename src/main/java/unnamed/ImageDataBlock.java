/*
 * Subclass of BitFlagsRecord that adds no behaviour; its constructor passes the group number, byte
 * range and source bytes up.
 */
package unnamed;

import java.io.IOException;

public class ImageDataBlock extends BitFlagsRecord {
    
    public ImageDataBlock(int groupNumber, int startByte, int endByte, byte[] srcBin) throws IOException {
        super(groupNumber, startByte, endByte, srcBin);
    }
    
}
