package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes a TIFF structure over an existing one without losing its bytes: the existing bytes stay where they were
 * (so offsets into them, as in maker notes, still hold), the new directories and their items follow them, and the
 * header points at the new first directory.
 */
public class MergingTiffWriter extends AbstractTiffWriter {

	private final byte[] existingBytes;

	public MergingTiffWriter(int byteOrder, byte[] existingBytes) {
		super(byteOrder);
		this.existingBytes = existingBytes;
	}

	public void writeImage(OutputStream out, Table tiff) throws IOException, ByteConversionException {
		FunctionBatch summary = buildDirectory(tiff);
		List items = tiff.getOutputItems(summary);

		// Even a file shorter than 8 bytes reserves the full header, because a new header is
		// always written.
		int existingLength = Math.max(8, existingBytes.length);
		// New items go after the existing bytes and their padding. Each offset is assigned before
		// the directories are written, so they can point at it.
		int offset = existingLength + paddingFor(existingLength);
		for (int i = 0; i < items.size(); i++) {
			LevelledParser item = (LevelledParser) items.get(i);
			item.setLevel(offset);
			int length = item.getKind();
			offset += length + paddingFor(length);
		}
		summary.writeAll(byteOrder);

		TokenInput bos = new TokenInput(out, byteOrder);
		// The header points at the offset assigned to the new first directory.
		writeHeaderWithOffset(bos, summary.context.getLevel());
		// Bytes 0 to 7 are the old header and are replaced. The rest is copied unchanged, so old
		// offsets stay valid.
		if (existingBytes.length > 8) {
			bos.write(existingBytes, 8, existingBytes.length - 8);
		}
		// This is the same padding counted in the layout, so each item lands at its assigned
		// offset.
		for (int i = 0; i < paddingFor(existingLength); i++) {
			bos.write(0);
		}
		PlainTiffWriter.writeItems(bos, items);
	}
}
