/*
 * Reverses the PNG Average filter for one row: each byte adds the floor of the unsigned mean of
 * the reconstructed byte one pixel left and the byte above, either taken as zero when missing.
 */
package unnamed;

import java.io.IOException;

public class AveragePngFilter extends PngFilter {

    public AveragePngFilter(int bytesPerPixel){
        this.bytesPerPixel = bytesPerPixel;
    }

    public void unfilter(byte[] src,byte[] dst,byte[] prev)
            throws ConfigException, IOException {

        for(int i = 0; i < src.length; i++){
            int l = 0;
            int pixelStart = (i-bytesPerPixel);

            if( pixelStart >= 0){
                l = dst[pixelStart];
            }
            int B = 0;

            if( prev != null){
                B = prev[i];
            }

            int a = ( (0xFF & l) + (0xFF & B)) / 2;
            // E.g. src byte 0xC8 (-56) with a=150 gives 94, the same as (200+150) mod 256, because
            // the byte cast keeps only the low eight bits.
            dst[i] = (byte)((src[i] + a) % 256);
        }
    }

    private final int bytesPerPixel;
}
