/*
 * Runs as a thread body that reads characters from a BufferedReader and splits the stream into
 * frames. Each frame ends with the marker in ExifToolClient.emptyBytes plus a length number on the
 * same line. Each frame becomes one ImageEntry on the BlockingQueue: short frames and large length
 * values go as text. Other frames go as an image decoded from the bytes before the marker, or as a
 * fixed message if decoding fails. Interruption queues a last entry with length -1, and the reader
 * and buffer are closed when run ends.
 */
package unnamed;

import com.drew.imaging.ico.nuL;
import com.drew.lang.aUX;
import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import solvazo.AppLogger;

public class ImageStreamReader2
implements Runnable {
    /**
     * Holds the current frame's bytes, including the marker; it is emptied each time a frame is
     * handed on.
     */
    private ByteArrayOutputStream frameBuffer = new ByteArrayOutputStream();
    private BufferedReader reader;
    private BlockingQueue<ImageEntry> queue;

    /**
     * Converts the bytes from offset up to just before the trailing marker through the AWT toolkit
     * and BufferedImageFactory. A 1000-byte frame with offset 2 and a 7-byte marker decodes 991
     * bytes. Any exception is logged and leaves null, and the return in finally hands back
     * whatever was built.
     */
    private BufferedImage decodeImage(byte[] imageBytes, int offset) throws ImageConversionException, IOException {
        byte[] png = new byte[imageBytes.length - ExifToolClient.emptyBytes.length - offset];
        System.arraycopy(imageBytes, offset, png, 0, imageBytes.length - ExifToolClient.emptyBytes.length - offset);
        Image image = Toolkit.getDefaultToolkit().createImage(png);
        BufferedImage bufferedImage = null;
        try {
            BufferedImageFactory factory = new BufferedImageFactory(image);
            bufferedImage = factory.getBufferedImage();
        } catch (Exception e) {
            AppLogger.logLine(aUX.l(""));
        } finally {
            return bufferedImage;
        }
    }

    @Override
    public void run() {
        ImageIO.setUseCache(false);
        int i = 0;
        try {
            while (true) {
                int read;
                if ((read = this.reader.read()) == -1) break;
                byte byte1 = (byte)read;
                // The interrupt flag is checked only after a character has arrived.
                if (Thread.currentThread().isInterrupted()) {
                    AppLogger.logLine(aUX.l(""));
                    this.frameBuffer.reset();
                    this.queue.put((ImageEntry)new ImageEntry(nuL.l(""), -1));
                    break;
                }
                // The marker index i and frameBuffer are updated under this object's lock.
                synchronized (this) {
                    // match the frame marker byte by byte
                    if (read == ExifToolClient.emptyBytes[i++]) {
                        // marker complete: read the length up to the line end
                        if (i == ExifToolClient.emptyBytes.length) {
                            // The last marker byte must be stored now. By the time the shared
                            // write at the end of this block runs, read holds the line terminator
                            // and the buffer has been reset.
                            this.frameBuffer.write(read);
                            String amount = "";
                            // '}' and end of stream are not appended. The terminating CR or LF is
                            // appended and later removed by trim.
                            while (true) {
                                read = this.reader.read();
                                if (read != 125 && read != -1) {
                                    amount = amount + (char)read;
                                }
                                if (read == 13 || read == 10 || read == -1) break;
                            }
                            // numBytes stays -1 when the text is blank or not a number. For
                            // example, "1234\r" trims and parses to 1234.
                            int numBytes = -1;
                            try {
                                if (!amount.trim().isEmpty()) {
                                    numBytes = Integer.parseInt(amount.trim());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            i = 0;
                            byte[] imageBytes = this.frameBuffer.toByteArray();
                            this.frameBuffer.reset();
                            String s = "";
                            if (imageBytes.length < 50) {
                                String status = new String(imageBytes);
                                s = s + status.trim();
                            }
                            // j stops at the first byte that is not CR or LF, which skips the
                            // terminator carried over from the previous frame. At most one entry
                            // is queued per frame, and none if the frame holds only line breaks.
                            for (int j = 0; j < imageBytes.length; ++j) {
                                if (imageBytes[j] == 10 || imageBytes[j] == 13) continue;
                                // short frames and large length values are passed on as text
                                if (imageBytes.length < 250 || numBytes > 20000) {
                                    // For example, a 200-byte frame is sent as text whatever its
                                    // length value. A 5000-byte frame with length 1234 is decoded
                                    // as an image instead.
                                    this.queue.put((ImageEntry)new ImageEntry(new String(imageBytes), numBytes));
                                    break;
                                }
                                BufferedImage img = this.decodeImage(imageBytes, j);
                                if (img != null) {
                                    this.queue.put((ImageEntry)new ImageEntry(img, numBytes));
                                    break;
                                }
                                // Decoding returned null, so a fixed message is queued with the
                                // length value in place of an image.
                                this.queue.put((ImageEntry)new ImageEntry(aUX.l(""), numBytes));
                                break;
                            }
                        }
                    } else if (read == 123) {
                        // '{' starts a new marker
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // After a completed frame, read holds the line terminator, which becomes the
                    // first byte of the next frame's buffer.
                    this.frameBuffer.write(read);
                }
            }
        } catch (IOException e) {
            AppLogger.logLine(nuL.l(""));
        } catch (InterruptedException ex) {
        } finally {
            try {
                if (this.reader != null) {
                    this.reader.close();
                }
                if (this.frameBuffer != null) {
                    this.frameBuffer.close();
                }
            } catch (IOException ex) {}
        }
    }

    public ImageStreamReader2(BlockingQueue<ImageEntry> imageBlockingQueue, BufferedReader imageStream) {
        this.queue = imageBlockingQueue;
        this.reader = imageStream;
    }
}
