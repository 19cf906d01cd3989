/*
 * Decodes a predictively coded bit stream into a raster of unsigned shorts, three interleaved
 * samples per pixel. For each row it resets two adaptive states, one per column parity, which set
 * how many bits the next magnitude uses. Each decoded difference is added to a prediction from the
 * same-colour samples two positions left, two rows up and diagonally. Row and column parity select
 * one of four channelOffsets entries, so each pixel writes one channel. Samples outside 12 bits
 * stop decoding with an IOException, and progress is reported after each row.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class PredictiveImageDecoder extends RawDecoder {
    private static final String CLASS_NAME = PredictiveImageDecoder.class.getName();

    @Override
    @Nonnull
    public String toString() {
        return String.format(com.drew.lang.prn.l(""), System.identityHashCode(this));
    }
    private static final Logger2 logger = Logger2.getLogger(CLASS_NAME);

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(@Nonnull ImageInput stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader) throws IOException {
        logger.debug(com.drew.lang.prn.l(""), stream, raster, reader);
        // The cast requires a raster backed by a DataBufferUShort; any other buffer type throws
        // ClassCastException.
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = dataBuffer.getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int channels = 3; // Always 3
        int stride = width * channels;
        int i = 0;

        beginDecode(stream, raster, -1);

        // Index 0 holds the last magnitude, index 1 a running value updated from each diff, and
        // index 2 a count of consecutive magnitudes of 16 or less.
        int[][] hpred = new int[2][channels];

        stream.skipBytes(7);
        for (int y = 0; y < height; y++) {
            // Even rows use channelOffsets entries 0 and 1, odd rows entries 2 and 3; the column
            // parity picks between the two.
            int section = (y % 2) * 2;
            i = y * stride;

            // Both adaptive states restart from zero on every row; the pixel neighbours used below
            // still come from earlier rows.
            for (int j = 0; j < hpred.length; j++) {
                for (int k = 0; k < hpred[j].length; k++) {
                    hpred[j][k] = 0;
                }
            }

            for (int x = 0; x < width; x++) {
                int colour = x % 2;
                int[] pred = hpred[x & 1];
                // p is 2 while the run count is below 3, else 0. Example: run count 0 gives p 2
                // and nbits 4; with pred[0] = 100, 100 >> 6 = 1 raises nbits to 5, then 100 >> 7 =
                // 0 stops the loop.
                int p = 2 * (pred[2] < 3 ? 1 : 0);
                int nbits = 2 + p;

                while ((pred[0] & 0xffff) >> nbits + p != 0) {
                    nbits++;
                }
                // sign is 0 or -1, so pred[0] ^ sign either keeps the magnitude m or yields its
                // complement, -m - 1.
                int sign = stream.readBit() * -1;
                int low = (int) stream.readBits(2);

                int high = 0;
                // Counts leading zero bits up to 12 as a unary prefix; reaching 12 switches to an
                // escape that reads 16 - nbits bits and halves them.
                while (high < 12 && stream.readBit() == 0) {
                    high++;
                }

                if (high == 12) {
                    high = (int) stream.readBits(16 - nbits) >> 1;
                }

                // Joins the high part with nbits literal bits, e.g. high 2, nbits 5 and literal 3
                // give 2 << 5 | 3 = 67.
                pred[0] = (int) (high << nbits | stream.readBits(nbits));
                int diff = (pred[0] ^ sign) + pred[1];
                pred[1] = (diff * 3 + pred[1]) >> 5;
                pred[2] = pred[0] > 16 ? 0 : pred[2] + 1;

                // Predict from the same colour's samples to the left, above and above-left
                int p1 = 0;

                // The neighbours sit two pixels left (2 × 3 shorts) and two rows up. The first two
                // rows or columns use only the neighbour that exists, and the top-left 2 × 2 block
                // predicts 0.
                if (y < 2 && x < 2) {
                    p1 = 0;
                }
                else if (y < 2) {
                    p1 = data[i + channelOffsets[section + colour] - 3*2];
                }
                else if (x < 2) {
                    p1 = data[i + channelOffsets[section + colour] - 2*stride];
                }
                else {
                    int w = data[i + channelOffsets[section + colour] - 3*2];
                    int n = data[i + channelOffsets[section + colour] - 2*stride];
                    int nw = data[i + channelOffsets[section + colour] - 2*stride - 3*2];

                    // When nw lies strictly between w and n, a step of more than 32 from nw uses w
                    // + n - nw, otherwise the average; e.g. w 100, nw 110, n 120 gives (100 + 120)
                    // >> 1 = 110.
                    if (w < nw && nw < n || n < nw && nw < w) {
                        if (Math.abs(w - nw) > 32 || Math.abs(n - nw) > 32) {
                            p1 = w + n - nw;
                        }
                        else {
                            p1 = w + n >> 1;
                        }
                    }
                    else {
                        // Otherwise the prediction takes whichever of w or n differs more from nw.
                        p1 = Math.abs(w - nw) > Math.abs(n - nw) ? w : n;
                    }
                }

                // The diff supplies the upper bits and the two raw low bits the bottom two, e.g.
                // p1 110, diff 3, low 1 gives 110 + (3 << 2 | 1) = 123.
                int s = p1 + (diff << 2 | low);
                data[i + channelOffsets[section + colour]] = (short) s;

                // Decoded samples must fit in 12 bits
                if (s >> 12 != 0) {
                    throw new IOException(jj2000.j2k.util.NuL.l(""));
                }

                i += channels;
            }

            // Reported after each row, so the last call passes 100 × (height - 1) / height rather
            // than 100.
            reader.processImageProgress(100f * y / (height));
        }
    }
}
