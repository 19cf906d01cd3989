package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LicenseLoaderTest {

    // A container of 512-byte blocks: header, allocation table (block 0), directory (block 1), then the
    // document's blocks 2..10 chained in the table
    private static byte[] container(byte[] document, int allocationBlocks) {
        int docBlocks = (document.length + 511) / 512;
        ByteBuffer b = ByteBuffer.allocate(512 * (3 + docBlocks)).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(0, -2226271756974174256L);
        b.putShort(30, (short) 9);
        b.putInt(44, allocationBlocks);
        b.putInt(48, 1);
        b.putInt(60, -2);
        b.putInt(68, -2);
        for (int i = 0; i < 109; i++)
            b.putInt(76 + 4 * i, i == 0 ? 0 : -1);
        int fat = 512;
        for (int i = 0; i < 128; i++)
            b.putInt(fat + 4 * i, -1);
        b.putInt(fat, -3);
        b.putInt(fat + 4, -2);
        for (int i = 2; i < 2 + docBlocks; i++)
            b.putInt(fat + 4 * i, i == 1 + docBlocks ? -2 : i + 1);
        record(b, 1024, 'R', 5, 1, -2, 0);
        record(b, 1024 + 128, 'D', 2, -1, 2, document.length);
        b.position(1536);
        b.put(document);
        return b.array();
    }

    private static void record(ByteBuffer b, int at, char name, int type, int child, int start, int size) {
        b.putShort(at, (short) name);
        b.putShort(at + 0x40, (short) 4);
        b.put(at + 0x42, (byte) type);
        b.putInt(at + 0x44, -1);
        b.putInt(at + 0x48, -1);
        b.putInt(at + 0x4C, child);
        b.putInt(at + 0x74, start);
        b.putInt(at + 0x78, size);
    }

    @Test
    void handsTheListenerTheDocumentAlongItsBlockChain() throws IOException {
        byte[] document = new byte[4100];
        for (int i = 0; i < document.length; i++)
            document[i] = (byte) (i * 7);
        byte[][] read = new byte[1][];
        LicenseLoader loader = new LicenseLoader();
        loader.registerListener(event -> {
            try {
                read[0] = event.getStream().readAllBytes();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }, "D");

        loader.read(new ByteArrayInputStream(container(document, 1)));

        assertArrayEquals(document, read[0]);
    }

    @Test
    void failsWhenTheHeaderNamesAllocationBlocksTheFileLacks() {
        byte[] file = container(new byte[4100], 1);
        byte[] truncated = Arrays.copyOf(file, 512);
        assertThrows(IOException.class, () -> new LicenseLoader().read(new ByteArrayInputStream(truncated)));
    }
}
