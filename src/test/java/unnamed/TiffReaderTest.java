package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Reading TIFF data: a TIFF file's image and fields, and the EXIF block of a JPEG file. */
class TiffReaderTest {

    /** A little-endian TIFF of one directory: entries of {tag, type, count, value} and bytes appended after it. */
    private static byte[] tiff(int[][] entries, byte[] tail) {
        int ifdEnd = 8 + 2 + entries.length * 12 + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('I'); out.write('I'); le(out, 42, 2); le(out, 8, 4);
        le(out, entries.length, 2);
        for (int[] e : entries) {
            le(out, e[0], 2); le(out, e[1], 2); le(out, e[2], 4);
            le(out, e[3] < 0 ? ifdEnd - e[3] - 1 : e[3], 4); // a negative value: offset into the tail
        }
        le(out, 0, 4);
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int n) {
        for (int i = 0; i < n; i++) out.write(v >> (8 * i));
    }

    /** 2 x 2 RGB pixels, one strip, then the resolution 300/1 (X and Y). */
    private static byte[] rgbTiff() {
        byte[] tail = {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30, 44, 1, 0, 0, 1, 0, 0, 0};
        return tiff(new int[][]{{256, 3, 1, 2}, {257, 3, 1, 2}, {258, 3, 1, 8}, {259, 3, 1, 1}, {262, 3, 1, 2},
                {273, 4, 1, -1}, {277, 3, 1, 3}, {278, 3, 1, 2}, {279, 4, 1, 12}, {282, 5, 1, -13}, {283, 5, 1, -13}}, tail);
    }

    @Test
    void decodesStripsAndReadsFields() throws Exception {
        ImageRenderer2 reader = new ImageRenderer2();
        byte[] data = rgbTiff();
        BufferedImage image = reader.readImageFromBytes(data, null);
        assertEquals(0xffff0000, image.getRGB(0, 0));
        assertEquals(0xff00ff00, image.getRGB(1, 0));
        assertEquals(0xff0000ff, image.getRGB(0, 1));
        assertEquals(0xff0a141e, image.getRGB(1, 1));
        assertEquals(new Dimension(2, 2), reader.getSizeFromBytes(data));

        EntryList meta = (EntryList) reader.readDocumentBytesParams(data, null);
        ImageEntry2 ifd0 = (ImageEntry2) meta.getEntries2().get(0);
        assertEquals(300.0, ((Number) ifd0.findSegment(TiffTagConstants.X_RESOLUTION).getValue()).doubleValue());
        assertEquals(300, reader.readMetadata(new ByteArrayImageSource(data)).physicalWidthDpi);
    }

    @Test
    void rejectsDataWithoutTiffHeader() {
        assertThrows(ConfigException.class, () -> new ImageRenderer2().getSizeFromBytes(new byte[]{'M', 'I', 0, 42, 0, 0, 0, 8}));
    }

    @Test
    void readsSizeAndExifOfJpeg() throws Exception {
        BufferedImage src = new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(src, "jpg", jpeg);
        byte[] plain = jpeg.toByteArray();
        byte[] exif = rgbTiff();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(plain, 0, 2);
        int len = 2 + 6 + exif.length;
        out.write(0xff); out.write(0xe1); out.write(len >> 8); out.write(len);
        out.write(JpegSignatures.EXIF_IDENTIFIER, 0, 6);
        out.write(exif, 0, exif.length);
        out.write(plain, 2, plain.length - 2);
        byte[] data = out.toByteArray();

        MarkerFilter reader = new MarkerFilter();
        assertEquals(new Dimension(5, 3), reader.getSizeFromBytes(data));
        CompositeImage doc = (CompositeImage) reader.readDocumentBytesParams(data, new HashMap());
        assertEquals(2, doc.findSegment(TiffTagConstants.IMAGE_WIDTH).getIntValues()[0]);
        Metadata2 info = reader.readMetadataFromBytes(data);
        assertEquals(5, info.width);
        assertEquals(3, info.height);
    }
}
