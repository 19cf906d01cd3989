/*
 * Decodes LZW data read as variable-width codes from a BitInputStream, rebuilding a table of byte
 * strings as it goes. Each code either clears the table, ends the stream, or outputs a known or
 * just-forming entry and adds a new one. The code width grows through checkCodeSize, up to 12
 * bits. An optional listener learns the clear and end codes once and sees every code read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LzwDecoder
{
	private static final int MAX_TABLE_SIZE = 4096;
	private final int minCodeSize;
	private final int bufferSize;
	private final byte[][] table;
	private final int clearCode;
	private final int endCode;
	/**
	 * Next free table slot; every code below it is defined. For example, reset sets it to 258 when
	 * the minimum code size is 8.
	 */
	private int nextCode = -1;
	private int codeSize;
	/**
	 * Neither reset nor decode clears this, so it counts output across all decode calls on this
	 * instance.
	 */
	private int bytesWritten = 0;

	/**
	 * Set only by setEarlyChange, which must be called before decode. It widens codes one entry
	 * sooner, at nextCode 511 instead of 512 for 9-bit codes.
	 */
	private boolean earlyChange = false;
	private final LzwCodeListener listener;

	private final void writeBytes(OutputStream paramOutputStream, byte[] paramArrayOfByte) throws IOException {
		paramOutputStream.write(paramArrayOfByte);
		this.bytesWritten += paramArrayOfByte.length;
	}

	/**
	 * Throws once nextCode reaches 1 << codeSize. With codes capped at 12 bits, an add after all
	 * 4096 slots are used fails unless a clear code came first.
	 */
	private final void addEntry(byte[] paramArrayOfByte) throws IOException {
		if (this.nextCode < 1 << this.codeSize) {
			this.table[this.nextCode] = paramArrayOfByte;
			this.nextCode += 1;

			checkCodeSize();
			return;
		}
		throw new IOException(RightAlignedRowLayout.unscramble("") + this.nextCode + MessageCodec.decodeMessage((Object)"") + this.codeSize);
	}

	/**
	 * Codes start one bit wider than the literals, so a minimum code size of 8 gives 9-bit codes
	 * and a clearCode of 256.
	 */
	private final void reset() {
		this.nextCode = (1 << this.minCodeSize) + 2;
		this.codeSize = this.minCodeSize;
		increaseCodeSize();
	}

	private final byte firstByte(byte[] paramArrayOfByte)
	{
		return paramArrayOfByte[0];
	}

	private final byte[] appendByte(byte[] paramArrayOfByte, byte paramByte)
	{
		byte[] arrayOfByte = new byte[paramArrayOfByte.length + 1];
		System.arraycopy(paramArrayOfByte, 0, arrayOfByte, 0, paramArrayOfByte.length);
		arrayOfByte[(arrayOfByte.length - 1)] = paramByte;
		return arrayOfByte;
	}

	/**
	 * Rejects code -1, the previous-code value before anything was output. A stream whose first
	 * code is not a clear code therefore fails with IOException.
	 */
	private final byte[] getEntry(int paramInt) throws IOException {
		if ((paramInt >= this.nextCode) || (paramInt < 0)) {
			throw new IOException(
				RightAlignedRowLayout.unscramble("") + paramInt + MessageCodec.decodeMessage((Object)"") + this.nextCode +
					RightAlignedRowLayout.unscramble("") + this.codeSize + MessageCodec.decodeMessage((Object)"") + this.table.length);
		}

		return this.table[paramInt];
	}

	public LzwDecoder(int paramInt1, int paramInt2, LzwCodeListener paramLzwCodeListener) {
		this.listener = paramLzwCodeListener;
		this.bufferSize = paramInt2;
		this.minCodeSize = paramInt1;

		this.table = new byte[4096][];

		this.clearCode = (1 << paramInt1);
		this.endCode = (this.clearCode + 1);

		if (null != paramLzwCodeListener) {
			paramLzwCodeListener.setSpecialCodes(this.clearCode, this.endCode);
		}
		initTable();
	}

	/**
	 * With codeSize 9, adding entry 511 makes nextCode 512 and widens codes to 10 bits; with
	 * earlyChange, widening happens at 511.
	 */
	private final void checkCodeSize() {
		int i = 1 << this.codeSize;

		if (this.earlyChange) {
			i--;
		}

		if (this.nextCode == i)
			increaseCodeSize();
	}

	public LzwDecoder(int paramInt1, int paramInt2)
	{
		this(paramInt1, paramInt2, (LzwCodeListener)null);
	}

	/**
	 * paramInt is both the initial buffer size and a stop limit. Decoding ends on the end code or
	 * once bytesWritten reaches that limit.
	 */
	public byte[] decode(InputStream paramInputStream, int paramInt)
		throws IOException
	{
		BitInputStream localBitInputStream = new BitInputStream(paramInputStream, this.bufferSize);

		if (this.earlyChange) {
			localBitInputStream.markEof();
		}
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(paramInt);

		int i = -1;

		reset();
		int j;
		while ((j = readCode(localBitInputStream)) != this.endCode) {
			if (j == this.clearCode) {
				reset();

				// After a clear, the next code is written directly and no entry is added, because
				// there is no previous string to extend.
				if (this.bytesWritten >= paramInt) {
					break;
				}
				j = readCode(localBitInputStream);
				if (j == this.endCode)
					break;
				writeBytes(localByteArrayOutputStream, getEntry(j));
			}
			else if (isInTable(j))
			{
				byte[] arrayOfByte2 = getEntry(j);
				writeBytes(localByteArrayOutputStream, arrayOfByte2);

				byte[] arrayOfByte3 = getEntry(i);
				byte[] arrayOfByte4 = new byte[arrayOfByte3.length + 1];
				System.arraycopy(arrayOfByte3, 0, arrayOfByte4, 0, arrayOfByte3.length);
				arrayOfByte4[(arrayOfByte4.length - 1)] = firstByte(arrayOfByte2);
				addEntry(arrayOfByte4);
			}
			else
			{
				byte[] arrayOfByte2 = getEntry(i);
				byte[] arrayOfByte3 = new byte[arrayOfByte2.length + 1];
				System.arraycopy(arrayOfByte2, 0, arrayOfByte3, 0, arrayOfByte2.length);
				arrayOfByte3[(arrayOfByte3.length - 1)] = firstByte(arrayOfByte2);

				writeBytes(localByteArrayOutputStream, arrayOfByte3);
				addEntry(arrayOfByte3);
			}
			i = j;

			if (this.bytesWritten >= paramInt) {
				break;
			}
		}
		byte[] arrayOfByte5 = localByteArrayOutputStream.toByteArray();

		return arrayOfByte5; }

	private final boolean isInTable(int paramInt) { return paramInt < this.nextCode; }

	private final void increaseCodeSize()
	{
		if (this.codeSize == 12) {
			return;
		}
		this.codeSize += 1;
	}

	private final void initTable() {
		this.codeSize = this.minCodeSize;

		// Precedence makes this 1 << (codeSize + 2), so a minimum size of 8 fills 1024 slots with
		// single bytes. Slots from clearCode upward are overwritten as entries are added.
		int i = 1 << this.codeSize + 2;

		for (int j = 0; j < i; j++)
			this.table[j] = new byte[] { (byte)j };
	}

	private final int readCode(BitInputStream paramBitInputStream)
		throws IOException
	{
		int i = paramBitInputStream.readBits(this.codeSize);
		if (null != this.listener) {
			this.listener.codeRead(i);
		}
		return i;
	}

	public void setEarlyChange() {
		this.earlyChange = true;
	}

	public static String decryptString(Object object) {
		Object value = object;
		int unusedKey = (3 ^ 5) << 3 ^ 1;
		String str;
		int length = (str = (String)value).length();
		char[] chars = new char[length];
		int leadingKey = 2 << 3 ^ 3;
		int index;
		int position = index = length - 1;
		int trailingKey = (2 ^ 5) << 4 ^ 4 << 1;

		// Walks from the end, alternating the two keys
		for (; position >= 0; position = index) {
			int current = index;
			char ch = str.charAt(current);
			index--;
			chars[current] = (char)(ch ^ trailingKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char)(str.charAt(previous) ^ leadingKey);
		}

		return new String(chars);
	}
}
