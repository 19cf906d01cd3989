package unnamed;

public class GrayPixelPacker extends DecoderConfig {

    // Opaque ARGB pixel with the gray value in all three color channels.
    public int convertPixel(int[][][] comp, int x, int y, HeaderDumper frame) {
        int gray = 255 & comp[0][y][x];
        int alpha = 255;
        return ((255 & alpha) << 24) | ((255 & gray) << 16) | ((255 & gray) << 8) | ((255 & gray) << 0);
    }

    public int getPlaneCount() {
        return 1;
    }
}
