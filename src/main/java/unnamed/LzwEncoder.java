/*
 * Compresses a byte array with variable-width LZW. The table starts with one code per single byte
 * below the clear code. encode extends the current match one byte at a time, emits the match's
 * code when it can grow no further, and stores the match plus the next byte as a new code. Codes
 * are written through BitOutputStream at currentCodeSize bits, which widens up to 12. Once the
 * width is 12 and the table is full, a clear code is sent and the table is rebuilt. An optional
 * EncoderListener is told the clear and end codes at construction, and every code as it is
 * emitted.
 */
package unnamed;

import com.twelvemonkeys.planted.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LzwEncoder {
	private final int initialCodeSize;

	private int currentCodeSize;

	private final Map codeTable;

	private int nextCode = -1;

	private final int endCode;

	private final int clearCode;

	private final int bufferSize;

	private final boolean earlyChange;

	private final EncoderListener listener;

	public LzwEncoder(int initialCodeSize,
					 final int bufferSize,
					 final boolean earlyChange) {
		this(initialCodeSize, bufferSize, earlyChange, null);
	}

	public LzwEncoder(int initialCodeSize,
					 final int bufferSize,
					 final boolean earlyChange,
					 final EncoderListener listener) {
		this.codeTable = new HashMap();
		this.listener = listener;
		this.bufferSize = bufferSize;
		this.earlyChange = earlyChange;
		this.initialCodeSize = initialCodeSize;
		// With initialCodeSize 8, clearCode is 256 and endCode is 257, so literal codes run from 0
		// to 255.
		this.clearCode = (1 << initialCodeSize);
		this.endCode = clearCode + 1;
		if (null != listener) {
			listener.onInit(this.clearCode, this.endCode);
		}
		initTable(); 
	}

	public byte[] encode(final byte[] data) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		final BitOutputStream bos = new BitOutputStream(baos, bufferSize);
		// resetTable runs initTable again and then widens once, so the first clear code is written
		// at initialCodeSize + 1 bits, which is 9 for an initial size of 8.
		initTable();
		resetTable();
		emitClearCode(bos);
		int pos = 0;
		int len = 0;
		boolean earlyReset = false;
		// At the top of each pass pos + len equals i, so the candidate data[pos..pos+len] always
		// ends at the current byte.
		for (int i = 0; i < data.length; i += 1) {
			if (hasKey(data, pos, len + 1)) {
				len += 1;
				earlyReset = false;
				continue;
			}
			// The match cannot grow: emit its code, add match plus current byte as a new entry,
			// and restart the match at the current byte.
			final int code = lookupCode(data, pos, len);
			emitNotify(bos, code);
			earlyReset = emitAndAdd(bos, data, pos, len + 1);
			pos = i;
			len = 1;
		}
		// The match still open when the input ends has not been emitted yet.
		final int code = lookupCode(data, pos, len);
		emitNotify(bos, code);
		emitEndCode(bos);
		bos.flushBits();
		return baos.toByteArray();
	}

	private final boolean emitAndAdd(final BitOutputStream bos, final byte[] data,
																	 final int start, final int length) throws IOException {
		final Object key = makeKey(data, start, length);
		return addEntry(bos, key);
	}

	private final int lookupCode(final byte[] data, final int start,
																final int length) throws IOException {
		final Object key = makeKey(data, start, length);
		Object currValue;
		if ((currValue = codeTable.get(key)) == null) {
			// A match not in the table fails the whole encode with IOException.
			throw new IOException(StringUtil.l_3(""));
		}
		return ((Integer) currValue).intValue();
	}

	private final void emitNotify(final BitOutputStream bos, final int newCode) throws IOException {
		if (null != listener) {
			listener.onEmit(newCode);
		}
		writeBits(bos, newCode);
	}

	private final void resetTable() {
		initTable();
		growCodeSize();
	}

	private final void emitEndCode(final BitOutputStream bos) throws IOException {
		if (null != listener) {
			listener.onEnd(endCode);
		}
		writeBits(bos, endCode);
	}

	private final void emitClearCode(final BitOutputStream bos) throws IOException {
		if (null != listener) {
			listener.onEmit(clearCode);
		}
		writeBits(bos, clearCode);
	}

	private final Object keyOf(final byte val) {
		final Object key = makeKey(new byte[] {val}, 0, 1);
		return key;
	}

	private final void initTable() {
		currentCodeSize = initialCodeSize;
		// rootCodes counts the literals plus the clear and end codes. The loop leaves nextCode at
		// clearCode + 2, which is the first free code.
		final int rootCodes = (1 << currentCodeSize) + 2;
		codeTable.clear();
		nextCode = 0;
		while (nextCode < rootCodes) {
			if ((nextCode != clearCode) && (nextCode != endCode)) {
				final Object key = keyOf((byte) nextCode);
				codeTable.put(key, new Integer(nextCode));
			}
			nextCode += 1;
		}
	}

	private final boolean addEntry(final BitOutputStream bos, final Object key) throws IOException {
		boolean hadClear = false;
		// With 9-bit codes the width grows when nextCode reaches 512, or 511 with earlyChange,
		// before that code is stored.
		int max = (1 << currentCodeSize);
		if (earlyChange) {
			max -= 1;
		}
		if (nextCode == max) {
			if (currentCodeSize < 12) {
				growCodeSize();
			} else {
				// At 12 bits the clear code goes out at full width, the table is rebuilt and the
				// pending entry is dropped. Returning true reports that reset.
				emitClearCode(bos);
				resetTable();
				hadClear = true;
			}
		}
		if (!hadClear) {
			codeTable.put(key, new Integer(nextCode));
			nextCode += 1;
		}
		return hadClear;
	}

	private final void growCodeSize() {
		// Caps the width at 12 bits.
		if (currentCodeSize != 12) {
			currentCodeSize += 1;
		}
	}

	private final void writeBits(final BitOutputStream bos, final int value) throws IOException {
		bos.writeBits(value, currentCodeSize);
	}

	private final boolean hasKey(final byte[] data,
															 final int start, final int dataLength) {
		final Object key = makeKey(data, start, dataLength);
		return codeTable.containsKey(key);
	}

	private final Object makeKey(final byte[] data,
															 final int start, final int dataLength) {
		return new ByteKey(data, start, dataLength);
	}
}
