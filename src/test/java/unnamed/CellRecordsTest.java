package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CellRecordsTest {

    @Test
    void paletteLookupFindsStandardColours() {
        PaletteLookup lookup = new PaletteLookup(new IndexedPalette());
        TagRegistry red = lookup.findExact((byte) 255, (byte) 0, (byte) 0);
        assertEquals(new RedColorEntry().getSortIndex(), red.getSortIndex());
        assertArrayEquals(RedColorEntry.RED, red.getLookupTable());
        assertEquals(10, lookup.findNearest(250, 10, 5).getSortIndex());
        assertEquals(64, lookup.getEntry(64).getSortIndex());
    }

    @Test
    void conditionalFormatHeaderMergesRangesAndEnclosesThem() {
        Span[] ranges = {new Span(0, 1, 0, 2), new Span(2, 3, 0, 2), new Span(1, 1, 1, 1), new Span(10, 10, 5, 5)};
        TypedRecord record = new TypedRecord(ranges, 1);
        Span[] merged = record.getChildArray();
        assertEquals(2, merged.length);
        assertEquals(0, merged[0].getFirstRow());
        assertEquals(3, merged[0].getLastRow());
        assertEquals(2, merged[0].getLastColumn());
        assertEquals(10, record.getHeader().getLastRow());
        assertEquals(5, record.getHeader().getLastColumn());
    }

    @Test
    void unknownDrawingRecordReadsContainerChildrenAndWritesThemBack() {
        byte[] data = new byte[8 + 8 + 3];
        ByteWriter.writeShort(data, 0, 0x000F);
        ByteWriter.writeShort(data, 2, 0xF00A);
        ByteWriter.writeInt(data, 4, 11);
        ByteWriter.writeShort(data, 8, 0x0010);
        ByteWriter.writeShort(data, 10, 0xF00B);
        ByteWriter.writeInt(data, 12, 3);
        data[16] = 7;
        data[17] = 8;
        data[18] = 9;
        DrawingRecordFactory factory = (buf, offset) -> new ParentBox();
        ParentBox box = new ParentBox();
        assertEquals(19, box.read(data, 0, factory));
        assertEquals(1, box.getChildren().size());
        assertEquals((short) 0xF00B, box.getChildren().get(0).getType());
        byte[] out = new byte[data.length];
        assertEquals(19, box.write(0, out, new ChunkContext()));
        assertArrayEquals(data, out);
    }
}
