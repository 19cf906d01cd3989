/*
 * Reads bytes from a ByteSlice one bit at a time, most significant bit first. bitIndex points at
 * the next bit of current, and -1 means a new byte must be fetched. After a byte whose low eight
 * bits are all ones, the next byte supplies only seven bits, starting at bit 6. Calling reset or
 * resetBits drops any leftover bits.
 */
package unnamed;

public class BitReader {
	public int bitIndex;
	public int current;
	public ByteSlice slice;

	public BitReader(ByteSlice slice) {
		this.bitIndex = -1;
		this.slice = slice;
	}

	public final void reset(byte[] data, int pos, int endMcus)
	{
		slice.reset(data, pos, endMcus);
		this.current = 0;
		this.bitIndex = -1;
	}

	public final int readBit() {
		if (this.bitIndex < 0) {
			if ((this.current & 0xFF) != 255) {
				this.current = this.slice.tryRead();
				this.bitIndex = 7;
			} else {
				this.current = this.slice.tryRead();
				this.bitIndex = 6;
			}
		}
		// The method shifts the chosen bit down and then decrements bitIndex. For example, current
		// 0xA5 with bitIndex 7 yields 1 and leaves bitIndex at 6.
		return this.current >> this.bitIndex-- & 0x1;
	}

	public final void resetBits() {
		this.current = 0;
		this.bitIndex = -1;
	}

	public boolean hasPendingBits()
	{
		if (bitIndex < 0 && (current & 0xff) == 0xff) {
			current = slice.tryRead();
			bitIndex = 6;
		}

		// The remaining bits count as pending unless they match the same low bits of the 0x55
		// pattern. For example, bitIndex 2 masks three bits and compares them with 0x55>>5 = 2.
		if (bitIndex >= 0 && (current & (1 << bitIndex + 1) - 1) != 0x55 >> (7 - bitIndex)) {
			return true;
		}

		if (current != -1) {
			if (current == 0xFF && bitIndex == 0) {
				if ((slice.tryRead() & 0xFF) < 0x80) {
					return false;
				}
				return true;
			}
			return slice.tryRead() != -1;
		}

		return false;
	}


}
