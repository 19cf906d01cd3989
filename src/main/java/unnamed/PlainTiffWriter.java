package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes a TIFF structure anew: the header, then each directory and the items it needs, one after the other.
 */
public class PlainTiffWriter extends AbstractTiffWriter {

	public PlainTiffWriter(int byteOrder) {
		super(byteOrder);
	}

	public void writeImage(OutputStream out, Table tiff) throws IOException, ByteConversionException {
		FunctionBatch summary = buildDirectory(tiff);
		List items = tiff.getOutputItems(summary);

		// the items follow the 8 bytes of the header, each at a multiple of 4
		int offset = 8;
		for (int i = 0; i < items.size(); i++) {
			LevelledParser item = (LevelledParser) items.get(i);
			// Offsets follow the order and padding that writeItems uses, so each item lands at the
			// offset it was given.
			item.setLevel(offset);
			int length = item.getKind();
			// Example: a 10-byte item at offset 8 gets 2 pad bytes, so the next item starts at 20.
			offset += length + paddingFor(length);
		}
		summary.writeAll(byteOrder);

		TokenInput bos = new TokenInput(out, byteOrder);
		writeHeader(bos);
		// The header comes first, because offsets count from its 8 bytes.
		writeItems(bos, items);
	}

	/** Writes the items in their order, each padded to a multiple of 4 bytes. */
	public static void writeItems(TokenInput bos, List items) throws IOException, ByteConversionException {
		for (int i = 0; i < items.size(); i++) {
			LevelledParser item = (LevelledParser) items.get(i);
			item.parse(bos);
			int padding = paddingFor(item.getKind());
			for (int j = 0; j < padding; j++) {
				bos.write(0);
			}
		}
	}
}
