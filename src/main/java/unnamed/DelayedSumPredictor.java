package unnamed;

import java.io.IOException;

/**
 * Reconstructs a pixel row filtered with the PNG Sub filter, adding to each
 * byte the already reconstructed byte <code>lag</code> positions before it.
 */
public class DelayedSumPredictor extends PngFilter {
    private final int lag;

    public void unfilter(byte[] predicted, byte[] corrected, byte[] original) throws ConfigException, IOException {
        for (int i = 0; i < predicted.length; i++) {
            int backIndex = i - this.lag;
            if (backIndex >= 0) {
                corrected[i] = (byte)((predicted[i] + corrected[backIndex]) % 256);
            } else {
                corrected[i] = predicted[i];
            }
        }
    }
    
    public DelayedSumPredictor(int lag) {
        this.lag = lag;
    }
}
