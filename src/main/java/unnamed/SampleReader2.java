/*
 * Decodes pixel samples one at a time from a row buffer at the bit depth held in
 * header.tileHeight. Depths 1 and 4 unpack bits from one byte, most significant first. Depths 1, 4
 * and 8 map each sample through the palette. Depths 16, 24 and 32 build opaque ARGB values
 * directly. endRow must be called after each row: it drops leftover bits and pads the byte offset
 * to a multiple of 4.
 */
package unnamed;

import java.io.IOException;

public class SampleReader2 extends ScanlineDecoder {

	private int readBufOff = 0;
	private int readBuf; // Current bits being read
	private int bitPos = 0; // Bits still unread in readBuf
	/**
	 * Counts every call to readSample, including calls that later throw.
	 */
	public int readCount = 0; // total number of samples read

	public SampleReader2(CodeBlockParams cp, byte[] partial, byte[] buffered) {
		super(cp, partial, buffered);
	}

	public void endRow() throws ConfigException, IOException {
		// Bits not yet used in a partly read byte are dropped at the end of the row.
		bitPos = 0;

		// Num bytes read must be a multiple of 4
		while (readBufOff % 4 != 0) {
			// For example, an offset of 6 goes through this loop twice to reach 8; an offset
			// already on a multiple of 4 reads nothing.
			rng.readField(DebugText.decode(""), input,
					FormatStrings.decode(""));
			readBufOff++;
		}
	}

	public int readSample() throws ConfigException, IOException {
		readCount++;
		int sample, sample0, sample1, sample2, newSample;

		if (header.tileHeight == 1 || header.tileHeight == 4) {
			// A new byte is loaded only when the buffer is empty. Leftover bits fewer than the
			// depth mean the depth does not divide 8 evenly, so this throws.
			if (bitPos < header.tileHeight) {
				if (bitPos != 0) {
					throw new ConfigException(
							new StringBuffer()
									.append(FormatStrings
											.decode(""))
									.append(bitPos)
									.append(DebugText
											.decode(""))
									.append(header.tileHeight).toString());
				}

				bitPos += 8;
				readBuf = 0xff & (int) rawData[readBufOff];
				readBufOff++;
			}

			int mask = (1 << header.tileHeight) - 1;

			// The top bits hold the next sample: at depth 4, byte 0xA7 gives 0xA, then the shift
			// leaves 0x70, which gives 7.
			sample = (readBuf >> 8 - header.tileHeight) & mask;
			readBuf = (readBuf << header.tileHeight) & 0xff;
			bitPos -= header.tileHeight;
			newSample = readPaletteColor(sample);
		} else if (header.tileHeight == 8) {
			sample = 0xff & (int) rawData[readBufOff];
			newSample = readPaletteColor(sample);
			readBufOff++;
		} else if (header.tileHeight == 16) {
			sample = rng.readByteValue(
					FormatStrings.decode(""),
					input, DebugText.decode(""));
			// Three 5-bit fields, lowest first; shifting each left by 3 fills 8 bits, so 0x7FFF
			// becomes 0xFFF8F8F8.
			sample0 = 0x1f & sample >> 0;
			sample1 = 0x1f & sample >> 5;
			sample2 = 0x1f & sample >> 10;

			newSample = 0xff << 24 | (sample2 << 3) << 16 | (sample1 << 3) << 8
					| (sample0 << 3) << 0;
			readBufOff += 2;
		} else if (header.tileHeight == 24) {
			// Bytes come in blue, green, red order and are packed with alpha fixed at 0xff.
			sample0 = 0xff & (int) rawData[readBufOff + 0];
			sample1 = 0xff & (int) rawData[readBufOff + 1];
			sample2 = 0xff & (int) rawData[readBufOff + 2];
			newSample = 0xff << 24 | sample2 << 16 | sample1 << 8 | sample0 << 0;
			readBufOff += 3;
		} else if (header.tileHeight == 32) {
			sample0 = 0xff & (int) rawData[readBufOff + 0];
			sample1 = 0xff & (int) rawData[readBufOff + 1];
			sample2 = 0xff & (int) rawData[readBufOff + 2];
			newSample = 0xff << 24 | sample2 << 16 | sample1 << 8 | sample0 << 0;
			// The fourth byte of each 32-bit sample is skipped, and alpha is forced to 0xff
			// instead.
			readBufOff += 4;
		} else {
			// Any other depth is rejected.
			throw new ConfigException(
					new StringBuffer()
							.append(FormatStrings
									.decode(""))
							.append(header.tileHeight).toString());
		}

		return newSample;
	}
}
