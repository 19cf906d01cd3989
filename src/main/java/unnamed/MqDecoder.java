/*
 * Decodes binary decisions from an MQ arithmetic-coded byte stream. Each context keeps an index
 * into qeValues and its current more probable symbol (MPS). decodeBit, decodeRun and decodeBatch
 * subtract Qe from range, choose the MPS or the less probable symbol (LPS) by comparing the top
 * half of code with range, update the context through nextStateMps, nextStateLps and switchTable,
 * and renormalize until range is at least 0x8000. Renormalization pulls bytes through fillBuffer.
 * initDecoder must run on each new input before decoding, and both the constructor and
 * setNewSrcData call it.
 */
package unnamed;

@SuppressWarnings("SpellCheckingInspection")
public class MqDecoder {

	/**
	 * Qe for each probability state. State indices in states point into this table and into the
	 * two transition tables.
	 */
	public static final int[] qeValues = {
			0x5601, 0x3401, 0x1801, 0x0AC1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801, 0x3801, 0x3001, 0x2401,
			0x1C01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401, 0x3001, 0x2801, 0x2401, 0x2201,
			0x1C01, 0x1801, 0x1601, 0x1401, 0x1201, 0x1101, 0x0AC1, 0x09C1, 0x08A1, 0x0521, 0x0441, 0x02A1,
			0x0221, 0x0141, 0x0111, 0x0085, 0x0049, 0x0025, 0x0015, 0x0009, 0x0005, 0x0001, 0x5601
	};

	/**
	 * The state each context takes on reset. The constructor keeps the caller's array, and
	 * resetCtxts copies states.length entries from it, so it needs at least numCtxts entries.
	 */
	public final int[] initialContexts;

	public static final int[] nextStateMps = {1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18,
			19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
			35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 45, 46
	};

	public static final int[] nextStateLps;

	public static final int[] switchTable;

	static {
		nextStateLps = new int[] {
				1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14, 15, 16,
				17, 18, 19, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
				34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46
		};
		// A 1 marks the states where an LPS decision also flips that context's MPS.
		switchTable = new int[] {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
		};
	}

	public int[] states;

	public int[] mpsValues;

	public ByteSlice input;

	/**
	 * The previous input byte, checked for 0xff before the next byte is read.
	 */
	public int lastByte;

	/**
	 * The code register, held complemented; code >>> 16 below range selects the MPS side.
	 */
	public int code;

	public int range;

	/**
	 * Bits of the last byte not yet shifted into code. Every shift lowers it, and at 0 the next
	 * shift first calls fillBuffer.
	 */
	public int bitsLeft;

	public boolean endOfData;

	public ByteSlice getInput() {
		return input;
	}

	public final void resetCtxts() {
		System.arraycopy(initialContexts, 0, states, 0, states.length);
		jj2000.j2k.util.prn.l(mpsValues, 0);
	}

	/**
	 * Rebuilds code and range for the new bytes but keeps the context states and MPS values; call
	 * resetCtxts to start them over.
	 */
	public final void setNewSrcData(final byte[] data, int offset, int facetId) {
		input.reset(data, offset, facetId);
		initDecoder();
	}

	public final void resetContext(int id) {
		states[id] = initialContexts[id];
		mpsValues[id] = 0;
	}

	/**
	 * Decodes symbols decisions, the i-th with context contextIndices[i], into result[i]. Both
	 * arrays need at least symbols entries.
	 */
	public final void decodeRun(final int[] result, final int[] contextIndices, final int symbols) {
		for (int i = 0; i < symbols; i++) {
			int currentState = contextIndices[i];
			int pn = states[currentState];
			int prob = qeValues[pn];
			range -= prob;

			if (code >>> 16 < range) {
				// Range is still at least 0x8000 after subtracting Qe: the symbol is the MPS, with
				// no state change and no renormalization.
				if (range >= 0x8000) {
					result[i] = mpsValues[currentState];
				} else {
					int localRange = range;
					if (localRange >= prob) {
						result[i] = mpsValues[currentState];
						states[currentState] = nextStateMps[pn];
						if (bitsLeft == 0) {
							fillBuffer();
						}
						// One shift is enough here. Range was at least 0x8000 before Qe was
						// subtracted and is now at least Qe, so it is at least 0x4000.
						localRange <<= 1;
						code <<= 1;
						bitsLeft--;
					} else {
						result[i] = 1 - mpsValues[currentState];
						if (switchTable[pn] == 1) {
							mpsValues[currentState] = 1 - mpsValues[currentState];
						}
						states[currentState] = nextStateLps[pn];
						do {
							if (bitsLeft == 0) {
								fillBuffer();
							}
							localRange <<= 1;
							code <<= 1;
							bitsLeft--;
						} while (localRange < 0x8000);
					}
					range = localRange;
				}
			} else {
				int localRange = range;
				// Takes the MPS part out of code, so code is measured within the remaining
				// sub-interval.
				code -= localRange << 16;
				// Conditional exchange: a range below Qe decodes the MPS
				if (localRange < prob) {
					result[i] = mpsValues[currentState];
					states[currentState] = nextStateMps[pn];
					if (bitsLeft == 0) {
						fillBuffer();
					}
					// localRange < prob means the earlier range, at least 0x8000, was below twice
					// Qe. So Qe is above 0x4000, and a single doubling of Qe reaches 0x8000.
					localRange = prob << 1;
					code <<= 1;
					bitsLeft--;
				} else {
					localRange = prob;
					result[i] = 1 - mpsValues[currentState];
					if (switchTable[pn] == 1) {
						mpsValues[currentState] = 1 - mpsValues[currentState];
					}
					states[currentState] = nextStateLps[pn];
					do {
						if (bitsLeft == 0) {
							fillBuffer();
						}
						localRange <<= 1;
						code <<= 1;
						bitsLeft--;
					} while (localRange < 0x8000);
				}
				range = localRange;
			}
		}
	}

	@SuppressWarnings("WeakerAccess")
	public final int getContextCount() {
		return states.length;
	}

	public final int decodeBit(int contextIndex) {
		int probIndex = states[contextIndex];
		int qeVal = qeValues[probIndex];
		range -= qeVal;
		int bit;
		if (code >>> 16 < range) {
			if (range >= 0x8000) {
				bit = mpsValues[contextIndex];
			} else {
				int r = range;
				if (r >= qeVal) {
					bit = mpsValues[contextIndex];
					states[contextIndex] = nextStateMps[probIndex];
					if (bitsLeft == 0) {
						fillBuffer();
					}
					r <<= 1;
					code <<= 1;
					bitsLeft--;
				} else {
					bit = 1 - mpsValues[contextIndex];
					if (switchTable[probIndex] == 1) {
						mpsValues[contextIndex] = 1 - mpsValues[contextIndex];
					}
					states[contextIndex] = nextStateLps[probIndex];
					do {
						if (bitsLeft == 0) {
							fillBuffer();
						}
						r <<= 1;
						code <<= 1;
						bitsLeft--;
					} while (r < 0x8000);
				}
				range = r;
			}
		} else {
			int r = range;
			code -= r << 16;
			if (r < qeVal) {
				bit = mpsValues[contextIndex];
				states[contextIndex] = nextStateMps[probIndex];
				if (bitsLeft == 0) {
					fillBuffer();
				}
				r = qeVal << 1;
				code <<= 1;
				bitsLeft--;
			} else {
				r = qeVal;
				bit = 1 - mpsValues[contextIndex];
				if (switchTable[probIndex] == 1) {
					mpsValues[contextIndex] = 1 - mpsValues[contextIndex];
				}
				states[contextIndex] = nextStateLps[probIndex];
				do {
					if (bitsLeft == 0) {
						fillBuffer();
					}
					r <<= 1;
					code <<= 1;
					bitsLeft--;
				} while (r < 0x8000);
			}
			range = r;
		}
		return bit;
	}

	private void fillBuffer() {
		// After a marker no more bytes are read. code gets nothing added, which in this
		// complemented form is the same as feeding 0xff bytes.
		if (endOfData) {
			bitsLeft = 8;
			return;
		}
		if (lastByte == 0xff) {
			// After 0xff the next byte carries only 7 bits, so below it is added shifted by 9 and
			// bitsLeft becomes 7.
			lastByte = input.tryRead() & 0xff;
			// A byte above 0x8f after 0xff is a marker
			if (lastByte > 0x8f) {
				endOfData = true;
				bitsLeft = 8;
			} else {
				code += 0xfe00 - (lastByte << 9);
				bitsLeft = 7;
			}
		} else {
			lastByte = input.tryRead() & 0xff;
			// Bytes go in complemented: 0xff00 - (b << 8) equals (0xff - b) << 8, so b = 0x12 adds
			// 0xED00.
			code += 0xff00 - (lastByte << 8);
			bitsLeft = 8;
		}
	}

	public boolean canDecodeMps() {
		// Returns true at once while data remains and either the last byte was not 0xff or bits
		// are still buffered. Otherwise the test below changes range and code.
		if (lastByte != 0xff && !endOfData || bitsLeft != 0 && !endOfData) {
			return true;
		}
		if (bitsLeft == 1) {
			return false;
		}
		if (bitsLeft == 0) {
			if (!endOfData) {
				lastByte = input.tryRead() & 0xff;
				if (lastByte <= 0x8f) {
					return true;
				}
			}
			bitsLeft = 8;
		}
		// With 8 buffered bits, r is 0x8000 >> 7 = 0x100.
		int r = 0x8000 >> (bitsLeft - 1);
		range -= r;
		if (code >>> 16 < range) {
			return true;
		}
		code -= range << 16;
		range = r;
		do {
			if (bitsLeft == 0) {
				fillBuffer();
			}
			range <<= 1;
			code <<= 1;
			bitsLeft--;
		} while (range < 0x8000);
		return false;
	}

	@SuppressWarnings("SameParameterValue")
	public MqDecoder(ByteSlice in, int numCtxts, int[] initStates) {
		this.input = in;
		states = new int[numCtxts];
		mpsValues = new int[numCtxts];
		this.initialContexts = initStates;
		initDecoder();
		resetCtxts();
	}

	private void initDecoder() {
		endOfData = false;
		lastByte = input.tryRead() & 0xff;
		// The first byte goes complemented into bits 16 to 23 and fillBuffer adds the second. The
		// shift by 7 then leaves bitsLeft counting the bits still unused.
		this.code = (lastByte ^ 0xff) << 16;
		fillBuffer();
		code <<= 7;
		bitsLeft -= 7;
		this.range = 0x8000;
	}

	/**
	 * Decodes symbols decisions, all in context startIndex. A return of true means every one was
	 * the MPS and only result[0] is written. A return of false means result[0..symbols-1] were
	 * filled one by one.
	 */
	public final boolean decodeBatch(final int[] result, final int startIndex, final int symbols) {
		int probIndex = states[startIndex];
		int qeVal = qeValues[probIndex];
		// Fast path: every symbol decodes as the MPS with at most one renormalization
		if (qeVal < 0x4000 && symbols <= (range - (code >>> 16) - 1) / qeVal
				&& symbols <= (range - 0x8000) / qeVal + 1) {
			// Example: range 0x9000, code >>> 16 = 0x1000 and Qe 0x0500 give limits of 25 and 4,
			// so 4 symbols fit. range drops to 0x7C00, and one shift makes it 0xF800.
			range -= symbols * qeVal;
			if (range >= 0x8000) {
				result[0] = mpsValues[startIndex];
				return true;
			}
			states[startIndex] = nextStateMps[probIndex];
			if (bitsLeft == 0) {
				fillBuffer();
			}
			range <<= 1;
			code <<= 1;
			bitsLeft--;
			result[0] = mpsValues[startIndex];
			return true;
		}
		// The slow path keeps the state index and Qe in locals and writes states[startIndex] once,
		// after the loop.
		int r = range;
		for (int i = 0; i < symbols; i++) {
			r -= qeVal;
			if (code >>> 16 < r) {
				if (r >= 0x8000) {
					result[i] = mpsValues[startIndex];
				} else if (r >= qeVal) {
					result[i] = mpsValues[startIndex];
					probIndex = nextStateMps[probIndex];
					qeVal = qeValues[probIndex];
					if (bitsLeft == 0) {
						fillBuffer();
					}
					r <<= 1;
					code <<= 1;
					bitsLeft--;
				} else {
					result[i] = 1 - mpsValues[startIndex];
					if (switchTable[probIndex] == 1) {
						mpsValues[startIndex] = 1 - mpsValues[startIndex];
					}
					probIndex = nextStateLps[probIndex];
					qeVal = qeValues[probIndex];
					do {
						if (bitsLeft == 0) {
							fillBuffer();
						}
						r <<= 1;
						code <<= 1;
						bitsLeft--;
					} while (r < 0x8000);
				}
			} else {
				code -= r << 16;
				if (r < qeVal) {
					// previousQe keeps the Qe that coded this symbol, because qeVal has already
					// moved to the next state.
					int previousQe = qeVal;
					result[i] = mpsValues[startIndex];
					probIndex = nextStateMps[probIndex];
					qeVal = qeValues[probIndex];
					if (bitsLeft == 0) {
						fillBuffer();
					}
					r = previousQe << 1;
					code <<= 1;
					bitsLeft--;
				} else {
					r = qeVal;
					result[i] = 1 - mpsValues[startIndex];
					if (switchTable[probIndex] == 1) {
						mpsValues[startIndex] = 1 - mpsValues[startIndex];
					}
					probIndex = nextStateLps[probIndex];
					qeVal = qeValues[probIndex];
					do {
						if (bitsLeft == 0) {
							fillBuffer();
						}
						r <<= 1;
						code <<= 1;
						bitsLeft--;
					} while (r < 0x8000);
				}
			}
		}
		range = r;
		states[startIndex] = probIndex;
		return false;
	}
}
