/*
 * Decodes tiled image data in three stages. It first reads one int per width-times-height entry
 * into a table. It then reads, for each plane and row, that many bytes, PackBits-unpacks them and
 * reads them back as bit fields. Finally it passes the plane-by-row arrays to the context to write
 * into the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TileDecoder extends ImageDecoder2 {

	public TileDecoder(DecoderConfig context) {
		super(context);

	}

	public void decode(InputStream in, BufferedImage image,
			HeaderDumper dumper, TagBase dataBase) throws ConfigException,
			IOException {
		int bitDepth = dumper.source.bitDepth;
		int tileHeight = dumper.source.height;
		int limit = tileHeight
				* dumper.source.width;
		int bitmaps[] = new int[limit];

		// Each entry gets its own header name built from its index, so the debug dump can tell the
		// values apart.
		for (int i = 0; i < limit; i++) {
			String hdrName = ScalarDecoder.decode("") + i + SuffixDecoder.decode("");
			bitmaps[i] = dataBase
					.readInt(hdrName, in,
							ScalarDecoder.decode(""));
		}
		dataBase.setDebug(false);
		int color = dumper.source.colorType;

		int paths = context.getPlaneCount();
		int y[][][] = new int[paths][tileHeight][];

		for (int j = 0; j < paths; j++) {
			for (int i = 0; i < tileHeight; i++) {
				String hdrName = SuffixDecoder.decode("");
				// The table index runs plane-major; for example, plane 1, row 3 with a height of
				// 10 reads entry 13. The table therefore needs at least planes times height
				// entries.
				int idx = (j * tileHeight) + i;
				byte data[] = dataBase
						.readBytes(hdrName, bitmaps[idx], in,
								ScalarDecoder.decode(""));
				byte decoded[] = new PackBitsCodec().unpack(data, bitDepth);
				ByteArrayInputStream bais = new ByteArrayInputStream(decoded);
				int levelSeed = 77;
				BitInputStream bisBis = new BitInputStream(bais, levelSeed);
				Labels4 baos = new Labels4(bisBis, 8);
				y[j][i] = baos.readBitsArray(color, bitDepth);
			}
		}
		// Every plane and row is filled before this single write, so the context sees the whole
		// image at once.
		context.writeImage(y, image, dumper);
	}

}
