package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RawTiffDirectoryTest {

    /** A little-endian TIFF: IFD0 is a JPEG thumbnail, chained to a 6x4 CFA raster IFD. */
    private static byte[] tiff() {
        ByteBuffer b = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
        b.position(8);
        b.putShort((short) 2);
        entry(b, 513, 4, 1, 150);
        entry(b, 514, 4, 1, 20);
        b.putInt(40);
        b.position(40);
        b.putShort((short) 5);
        entry(b, 254, 4, 1, 0);
        entry(b, 256, 3, 1, 6);
        entry(b, 257, 3, 1, 4);
        entry(b, 262, 3, 1, 32803);
        b.putShort((short) 33422).putShort((short) 1).putInt(4).put(new byte[] { 0, 1, 1, 2 });
        b.putInt(0);
        return b.array();
    }

    private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
        b.putShort((short) tag).putShort((short) type).putInt(count);
        if (type == 3) {
            b.putShort((short) value).putShort((short) 0);
        } else {
            b.putInt(value);
        }
    }

    @Test
    void picksRasterAndThumbnailDirectories() throws Exception {
        ImageInput input = new ImageInputWrapper(new MemoryCacheImageInputStream(new java.io.ByteArrayInputStream(tiff())));
        long offset = TiffImageReader.readIfdOffset(input, new MetadataHolder());
        assertEquals(8L, offset);
        HeaderReader2 ifd0 = new HeaderReader2();
        ifd0.readDirectory(input, offset);

        RawFrame frame = new RawFrame(ifd0, input, null);
        assertEquals(6, frame.getWidth());
        assertEquals(4, frame.getHeight());
        assertArrayEquals(new byte[] { 0, 1, 1, 2 }, frame.getPrimaryHeader().getData());
        assertEquals(1, frame.getThumbnails().length);
        assertEquals(150L, frame.getThumbnails()[0].getOffset());
        assertSame(ifd0, frame.getThumbnailDirectory());
    }

}
