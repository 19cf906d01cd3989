/*
 * Reads pixels straight from the byte array behind a BufferedImage, whose raster must be backed by
 * a DataBufferByte. Each pixel is taken as 3 bytes in blue, green, red order, or as 4 bytes with
 * alpha first when the image has an alpha raster, packed row by row with no padding. getArgb,
 * getGray and getRgb all compute the same byte offset from x and y and read from there.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class PixelReader
{
    private int channels;
    private boolean hasAlpha;
    private byte[] pixels;
    private int width;
    private int height;

    /**
     * Backward alternating XOR with two masks, like the other decode helpers.
     */
    public static String decode(final Object object)
    {
        String text = (String) object;
        int len = text.length();
        char[] ans = new char[len];
        int mask1 = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int mask2 = (3 ^ 5) << 3 ^ 5;
        // walks backwards, alternating the two masks
        int i = len - 1;
        while (i >= 0)
        {
            ans[i] = (char) (text.charAt(i) ^ mask2);
            i--;
            if (i < 0)
            {
                break;
            }
            ans[i] = (char) (text.charAt(i) ^ mask1);
            i--;
        }
        return new String(ans);
    }

    public PixelReader(BufferedImage image)
    {
        final WritableRaster raster = image.getRaster();
        final DataBufferByte buffer = (DataBufferByte) raster.getDataBuffer();
        // Pixel values are read from this array directly rather than through the image's own
        // accessors.
        pixels = buffer.getData();

        width = image.getWidth();
        height = image.getHeight();

        hasAlpha = image.getAlphaRaster() != null;
        channels = 3;
        if (hasAlpha)
        {
            channels = 4;
        }
    }

    /**
     * The offset is (y * width + x) * channels, so with width 10 and 3 channels, pixel (2, 1)
     * starts at byte 36. Without alpha the top byte is fixed at 255.
     */
    public int getArgb(int x, int y)
    {
        int pos = (y * channels * width + x * channels);
        int argb = -16777216; // 255 alpha
        if (hasAlpha)
        {
            argb = (pixels[pos++] & 255) << 24; // alpha
        }
        argb += (pixels[pos++] & 255); // blue
        argb += ((pixels[pos++] & 255) << 8); // green
        argb += ((pixels[pos++] & 255) << 16); // red
        return argb;
    }

    public int getGray(int x, int y)
    {
        int pos = (y * channels * width + x * channels) + (hasAlpha ? 1 : 0); // past the alpha
        int blue = pixels[pos++] & 255;
        int green = pixels[pos++] & 255;
        int red = pixels[pos++] & 255;

        // Weights red 2, green 3 and blue 1 out of 6, using integer division; white (255 in each
        // channel) gives 1530 / 6 = 255.
        int gray1 = red + red + blue + green + green + green;
        int gray = gray1 / 6;
        return gray;
    }

    public int[] getRgb(int x, int y)
    {
        int pos = (y * channels * width + x * channels) + (hasAlpha ? 1 : 0); // past the alpha
        int[] rgb = new int[3];
        // Bytes come blue first, so they fill the array from index 2 down to give red, green, blue
        // order.
        rgb[2] = pixels[pos++] & 255;
        rgb[1] = pixels[pos++] & 255;
        rgb[0] = pixels[pos++] & 255;
        return rgb;
    }

}
