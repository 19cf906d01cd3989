package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TiffTagsTest {

    /** Reads one IFD entry's type, count and value field (the tag code is read by the caller). */
    private static ExifValue read(int tag, byte[] data, int at) throws Exception {
        ImageInputStream iis = new MemoryCacheImageInputStream(new ByteArrayInputStream(data));
        iis.seek(at);
        ExifValue value = new ExifValue(TagSet.named(""), tag);
        value.readData(iis);
        return value;
    }

    @Test
    void entriesReadFromAnIfdAreFoundByTheirTag() throws Exception {
        ByteBuffer b = ByteBuffer.allocate(64);
        b.putShort((short) 3).putInt(1).putShort((short) 6).putShort((short) 0);   // 0: Orientation, SHORT, inline
        b.putShort((short) 5).putInt(1).putInt(40);                                 // 10: XResolution, RATIONAL at 40
        b.putShort((short) 2).putInt(6).putInt(48);                                 // 20: Make, ASCII at 48
        b.position(40);
        b.putInt(300).putInt(1);
        b.put(new byte[] { 'C', 'a', 'n', 'o', 'n', 0 });

        TiffTags tags = new TiffTags();
        tags.addTag(read(274, b.array(), 0));
        tags.addTag(read(282, b.array(), 10));
        tags.addTag(read(271, b.array(), 20));

        assertSame(TiffOrientation.RIGHT_TOP, tags.getOrientation());
        assertEquals(300, tags.getRationalTag282().getNumerator());
        assertEquals(1, tags.getRationalTag282().getDenominator());
        assertEquals("Canon", tags.getStringTag271());
        assertTrue(tags.hasTag274());
    }

    @Test
    void anAbsentTagIsReportedAndHasNoValue() {
        TiffTags tags = new TiffTags();
        assertFalse(tags.hasTag274());
        assertThrows(NoSuchElementException.class, tags::getOrientation);
    }

    @Test
    void unsignedShortsAreReadWithoutSign() throws Exception {
        ByteBuffer b = ByteBuffer.allocate(12);
        b.putShort((short) 3).putInt(1).putShort((short) 0xFFFF).putShort((short) 0);
        assertEquals(65535, read(256, b.array(), 0).getValues()[0]);
    }
}
