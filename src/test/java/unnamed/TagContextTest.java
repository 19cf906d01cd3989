package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

class TagContextTest {

    @Test
    void longValueInTheEntryFollowsTheByteOrder() throws Exception {
        byte[] intel = {0x10, 0x20, 0, 0};
        TagContext field = new TagContext(273, 0, Renderable2.X_TAG_2, Renderable2.FIELD_TYPE_LONG, 1, 0, intel,
                ByteDecoder.BYTE_ORDER_INTEL);
        assertArrayEquals(new int[]{0x2010}, field.getIntValues());
        TagContext motorola = new TagContext(273, 0, Renderable2.X_TAG_2, Renderable2.FIELD_TYPE_LONG, 1, 0, intel,
                ByteDecoder.BYTE_ORDER_MOTOROLA);
        assertArrayEquals(new int[]{0x10200000}, motorola.getIntValues());
    }

    @Test
    void longerValueIsReadFromItsOffsetInTheFile() throws Exception {
        byte[] file = {9, 9, 0, 0, 0, 1, 0, 0, 0, 2};
        TagContext field = new TagContext(279, 0, Renderable2.Y_TAG_2, Renderable2.FIELD_TYPE_LONG, 2, 2,
                new byte[]{0, 0, 0, 2}, ByteDecoder.BYTE_ORDER_MOTOROLA);
        field.apply(new ChunkedInput(new ByteArrayInputStream(file), "image/tiff"));
        assertArrayEquals(new int[]{1, 2}, field.getIntValues());
    }

    @Test
    void asciiFieldSplitsAtNul() throws Exception {
        TagContext field = new TagContext(270, 0, new Item("Text", 270, AsciiEntry.q), AsciiEntry.q, 3, 0,
                new byte[]{'a', 'b', 0, 0}, ByteDecoder.BYTE_ORDER_INTEL);
        assertEquals("ab", field.getValue());
    }
}
