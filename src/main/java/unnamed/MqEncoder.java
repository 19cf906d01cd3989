/*
 * Encodes binary decisions with the MQ arithmetic coder, each under an adaptive context whose
 * probability state and more-probable symbol live in stateIndex and mpsBits. codeBit, codeRun and
 * decodeSymbols narrow the range and code registers and call renormalize whenever bitCount runs
 * out; renormalize moves the top byte of code into byteOut and releases the previous byte to the
 * ByteSink with 0xFF bit stuffing. terminate flushes the registers as set by setTermination and
 * returns the byte count. In MODE_TERMINATE, estimateBits snapshots the registers so
 * restoreContexts can later recompute the recorded lengths from the bytes actually written.
 */
package unnamed;

public class MqEncoder {

    /**
     * Starting length of the snapshot arrays made by setMode; saveContext grows them by 12 when
     * full.
     */
    public static final int CONTEXT_CAPACITY = 96;

    /**
     * Next probability state after a more-probable symbol, indexed by the current state.
     */
    public static final int[] nextStateMps = new int[]{
            1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15,
            16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
            31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 45, 46
    };

    public static final int[] nextStateLps = MqDecoder.nextStateLps;

    public static final int[] qeTable = MqDecoder.qeValues;

    /**
     * Nonzero where a less-probable symbol in that state also flips the context's more-probable
     * symbol.
     */
    public static final int[] switchOnLps = new int[]{
            1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Interval width; each coding step ends with it at or above 0x8000.
     */
    public int range;
    public int code;
    public int[] stateIndex;
    public int[] mpsBits;
    public ByteSink outStream;
    public int[] initialStates;
    /**
     * Shifts left before the next byte leaves code: 8, or 7 after a 0xFF so a carry cannot pass
     * it.
     */
    public int bitCount;
    public int byteOut;
    /**
     * -1 while byteOut holds no real byte; the first renormalize only loads byteOut and raises
     * this to 0, so the placeholder is never counted.
     */
    public int bytesWritten = -1;
    /**
     * A 0xFF kept out of the sink until the byte after it is known.
     */
    public boolean pendingFF;
    public int savedCount;
    public int[] savedCode;
    public int[] savedRange;
    public int[] savedByte;
    public int[] savedBitCount;
    public boolean[] savedFlags;
    public int mode;
    public int termMode;
    public static final int INITIAL_COUNT = 12;
    public static final int MODE_START = 0;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE_BIT = 1;
    public static final int MODE_ONE = MODE_ONE_BIT;
    public static final int MODE_TERMINATE = 2;
    public static final int MODE_THREE = MODE_TERMINATE | MODE_ONE_BIT;
    public static final int MODE_RAW = MODE_TERMINATE;

    /**
     * Encodes nsyms decisions, bits[k] under context sts[k], with codeBit's steps; range can stay
     * in a local because renormalize never reads it.
     */
    public final void decodeSymbols(int[] bits, int[] sts, int nsyms) {
        int tempRange = range;
        for (int k = 0; k < nsyms; k++) {
            int cx_index = sts[k], cx_mps = mpsBits[cx_index];
            int qeTableIcx = qeTable[stateIndex[cx_index]];
            int d;
            boolean lpsExchange;

            if (bits[k] != cx_mps) {
                tempRange -= qeTableIcx;
                if (tempRange < qeTableIcx) {
                    code += qeTableIcx;
                } else {
                    tempRange = qeTableIcx;
                }
                lpsExchange = (switchOnLps[stateIndex[cx_index]] != 0);
                if (lpsExchange) mpsBits[cx_index] = 1 - mpsBits[cx_index];
                stateIndex[cx_index] = nextStateLps[stateIndex[cx_index]];
                d = 0;
                do {
                    tempRange <<= 1;
                    d++;
                } while (tempRange < 32768);

                if (bitCount > d) {
                    code <<= d;
                    bitCount -= d;
                } else {
                    do {
                        code <<= bitCount;
                        d -= bitCount;
                        renormalize();
                    } while (bitCount <= d);
                    code <<= d;
                    bitCount -= d;
                }
            } else {
                tempRange -= qeTableIcx;
                if (tempRange >= 0x8000) {
                    code += qeTableIcx;
                } else {
                    if (tempRange < qeTableIcx) {
                        tempRange = qeTableIcx;
                    } else {
                        code += qeTableIcx;
                    }
                    stateIndex[cx_index] = nextStateMps[stateIndex[cx_index]];
                    tempRange <<= 1;
                    code <<= 1;
                    bitCount--;
                    if (bitCount == 0)
                        renormalize();
                }
            }
        }
        range = tempRange;
    }

    /**
     * Accepts 0, 1 or 2; MODE_TERMINATE also allocates any missing snapshot arrays, which
     * saveContext needs once estimateBits runs in that mode.
     */
    public void setMode(int mode) {
        if (mode != MODE_START && mode != MODE_ONE_BIT && mode != MODE_TERMINATE) {
            throw new IllegalArgumentException(TextLabels.decode("") + mode);
        }
        if (mode == MODE_TERMINATE) {
            if (savedCode == null) {
                savedCode = new int[CONTEXT_CAPACITY];
            }
            if (savedBitCount == null) {
                savedBitCount = new int[CONTEXT_CAPACITY];
            }
            if (savedRange == null) {
                savedRange = new int[CONTEXT_CAPACITY];
            }
            if (this.savedByte == null) {
                this.savedByte = new int[CONTEXT_CAPACITY];
            }
            if (savedFlags == null) {
                savedFlags = new boolean[CONTEXT_CAPACITY];
            }
        }
        this.mode = mode;
    }

    public final void resetState() {
        outStream.reset();
        range = 0x8000;
        code = 0;
        byteOut = 0;
        bitCount = (this.byteOut == 0xFF) ? INITIAL_COUNT + 1 : INITIAL_COUNT;
        initContexts();
        this.bytesWritten = -1;
        this.pendingFF = false;
        this.savedCount = 0;
    }

    public final void codeRun(int bit, int ctxIdx, int runLen) {
        int st = stateIndex[ctxIdx];
        int qe = qeTable[st];

        int remIntvl;
        // remIntvl counts the more-probable symbols that fit before range drops below 0x8000:
        // range 0xA000 and qe 0x1000 give 0x2000 / 0x1000 + 1 = 3, as the third subtraction yields
        // 0x7000. With qe at most 0x4000, range - qe stays at least qe, so no exchange is needed.
        if (qe <= 0x4000 && bit == mpsBits[ctxIdx]
                && (remIntvl = (range - 0x8000) / qe + 1) > 1) {

            for (; ; ) {
                // Only runLen equal to remIntvl drops range below 0x8000, needing the state
                // advance and one shift.
                if (runLen <= remIntvl) {
                    int delta = qe * runLen;
                    range -= delta;
                    code += delta;

                    if (range >= 0x8000) {
                        stateIndex[ctxIdx] = st;
                        return;
                    }

                    stateIndex[ctxIdx] = nextStateMps[st];
                    range <<= 1;
                    code <<= 1;
                    bitCount--;
                    if (bitCount == 0) {
                        renormalize();
                    }
                    return;
                }

                // Longer run: code the whole stretch, renormalize once, and recompute remIntvl
                // from the new qe.
                int mul = remIntvl * qe;
                code += mul;
                range -= mul;
                st = nextStateMps[st];
                qe = qeTable[st];
                range <<= 1;
                code <<= 1;
                bitCount--;
                if (bitCount == 0) {
                    renormalize();
                }
                runLen -= remIntvl;

                remIntvl = (range - 0x8000) / qe + 1;

                if (!(runLen > 0)) {
                    break;
                }
            }
        } else {

            // Per-symbol path as in codeBit; mpsBits is updated in place so a flip applies to the
            // rest of the run.
            int tempRange = range;

            for (; ; ) {
                if (bit != mpsBits[ctxIdx]) {
                    tempRange -= qe;
                    if (tempRange < qe) {
                        code += qe;
                    } else {
                        tempRange = qe;
                    }
                    if (switchOnLps[st] != 0)
                        mpsBits[ctxIdx] = 1 - mpsBits[ctxIdx];
                    st = nextStateLps[st];
                    qe = qeTable[st];

                    int d = 0;
                    do {
                        tempRange <<= 1;
                        d++;
                    } while (tempRange < 32768);

                    if (bitCount > d) {
                        code <<= d;
                        bitCount -= d;
                    } else {
                        do {
                            code <<= bitCount;
                            d -= bitCount;
                            renormalize();
                        } while (bitCount <= d);
                        code <<= d;
                        bitCount -= d;
                    }
                } else {
                    tempRange -= qe;
                    if (tempRange >= 0x8000) {
                        code += qe;
                    } else {
                        if (tempRange < qe) {
                            tempRange = qe;
                        } else {
                            code += qe;
                        }
                        st = nextStateMps[st];
                        qe = qeTable[st];
                        tempRange <<= 1;
                        code <<= 1;
                        bitCount--;
                        if (bitCount == 0) {
                            renormalize();
                        }
                    }
                }

                runLen--;

                if (!(runLen > 0)) {
                    break;
                }
            }
            stateIndex[ctxIdx] = st;
            range = tempRange;
        }
    }

    public final int getContextCount() {
        return stateIndex.length;
    }

    public final void codeBit(int bit, int cx_index) {
        int sf_index = stateIndex[cx_index];
        int qe = qeTable[sf_index];
        // Less-probable symbol. If range - qe is below qe the subintervals are exchanged and the
        // symbol takes the upper part. E.g. range 0x8000 and qe 0x5601 leave 0x29FF, so code grows
        // by 0x5601 and two doublings (d = 2) give 0xA7FC.
        if (bit != mpsBits[cx_index]) {
            range -= qe;
            if (range < qe) {
                code += qe;
            } else {
                range = qe;
            }
            if (switchOnLps[sf_index] != 0) {
                mpsBits[cx_index] = 1 - mpsBits[cx_index];
            }
            stateIndex[cx_index] = nextStateLps[sf_index];
            int d = 0;
            do {
                range <<= 1;
                d++;
            } while (range < 0x8000);
            // Shift in pieces so bitCount hits zero exactly at each byte boundary: bitCount 3 and
            // d 5 shift 3, renormalize loads 8, the remaining 2 are shifted and bitCount ends at
            // 6.
            if (bitCount > d) {
                code <<= d;
                bitCount -= d;
            } else {
                do {
                    code <<= bitCount;
                    d -= bitCount;
                    renormalize();
                } while (bitCount <= d);
                code <<= d;
                bitCount -= d;
            }
        } else {
            // More-probable symbol. Range 0x8000 and qe 0x5601 leave 0x29FF, below qe, so range
            // becomes 0x5601 and doubles to 0xAC02 with code unchanged.
            range -= qe;
            if (range >= 0x8000) {
                code += qe;
            } else {
                if (range < qe) {
                    range = qe;
                } else {
                    code += qe;
                }
                stateIndex[cx_index] = nextStateMps[sf_index];
                range <<= 1;
                code <<= 1;
                bitCount--;
                if (bitCount == 0)
                    renormalize();
            }
        }
    }

    /**
     * Appends a register snapshot, growing all five arrays together by 12 so they share index
     * savedCount; setMode(MODE_TERMINATE) must have created them.
     */
    private void saveContext() {
        if (savedCount == savedCode.length) {
            int[] oldCode = savedCode;
            savedCode = new int[savedCount + 12];
            System.arraycopy(oldCode, 0, savedCode, 0, savedCount);

            int[] oldBitCount = savedBitCount;
            savedBitCount = new int[savedCount + 12];
            System.arraycopy(oldBitCount, 0, savedBitCount, 0, savedCount);

            int[] oldRange = savedRange;
            savedRange = new int[savedCount + 12];
            System.arraycopy(oldRange, 0, savedRange, 0, savedCount);

            int[] oldByte = savedByte;
            savedByte = new int[savedCount + 12];
            System.arraycopy(oldByte, 0, savedByte, 0, savedCount);

            boolean[] oldFlags = savedFlags;
            savedFlags = new boolean[savedCount + 12];
            System.arraycopy(oldFlags, 0, savedFlags, 0, savedCount);
        }

        savedCode[savedCount] = code;
        savedBitCount[savedCount] = bitCount;
        savedRange[savedCount] = range;
        savedByte[savedCount] = byteOut;
        savedFlags[savedCount] = pendingFF;

        savedCount++;
    }

    /**
     * initialStates needs at least contexts entries or initContexts throws; bytesWritten starts at
     * -1 from its initializer.
     */
    public MqEncoder(ByteSink out, int contexts, int[] initialStates) {
        stateIndex = new int[contexts];
        mpsBits = new int[contexts];
        this.outStream = out;
        this.initialStates = initialStates;
        range = 0x8000;
        code = 0;
        bitCount = (this.byteOut == 0xFF) ? INITIAL_COUNT + 1 : INITIAL_COUNT;
        initContexts();
        this.byteOut = 0x00;
    }

    /**
     * Releases the previous byteOut to the sink, loads the top byte of code into byteOut and
     * reloads bitCount.
     */
    private void renormalize() {

        if (bytesWritten >= 0) {
            // The 0xFF goes to pendingFF and only seven bits are loaded, so bit 7 of the next byte
            // is zero and can absorb a carry.
            if (byteOut == 0xFF) {
                pendingFF = true;
                byteOut = code >>> 20;
                code &= 0x000FFFFF;
                bitCount = 7;
            } else {
                if (code < 0x08000000) {
                    if (pendingFF) {
                        outStream.write(0xFF);
                        pendingFF = false;
                        bytesWritten++;
                    }
                    outStream.write(byteOut);
                    bytesWritten++;
                    byteOut = code >>> 19;
                    code &= 0x0007FFFF;
                    bitCount = 8;
                } else {
                    // Carry: add it to byteOut before release. E.g. byteOut 0x3A with code
                    // 0x08012345 writes 0x3B and the 0xFF mask drops the carry bit, leaving
                    // byteOut 0x00.
                    byteOut++;
                    if (byteOut == 0xFF) {
                        pendingFF = true;
                        code &= 0x07FFFFFF;
                        byteOut = code >>> 20;
                        code &= 0x000FFFFF;
                        bitCount = 7;
                    } else {
                        if (pendingFF) {
                            outStream.write(0xFF);
                            pendingFF = false;
                            bytesWritten++;
                        }
                        outStream.write(byteOut);
                        bytesWritten++;
                        byteOut = (code >>> 19) & 0xFF;
                        code &= 0x0007FFFF;
                        bitCount = 8;
                    }
                }
            }
        } else {
            byteOut = code >>> 19;
            code &= 0x0007FFFF;
            bitCount = 8;
            bytesWritten++;
        }
    }

    /**
     * Accepts 0 to 3, choosing how terminate flushes.
     */
    public void setTermination(int mode) {
        if (mode != MODE_START && mode != MODE_ONE_BIT &&
                mode != MODE_TERMINATE && mode != MODE_THREE) {
            throw new IllegalArgumentException(MessageDecoder.decode("") + mode);
        }
        termMode = mode;
    }

    /**
     * Returns the bytes the segment would take if terminated now. MODE_START adds a held 0xFF,
     * byteOut and 3 more bytes when 27 - bitCount is at most 22, else 4: bitCount 8 gives 19, so
     * 3; bitCount 4 gives 23, so 4.
     */
    public final int estimateBits() {
        switch (mode) {
            case MODE_START:
                if ((27 - bitCount) <= 22)
                    return bytesWritten + ((pendingFF) ? 1 : 0) + 1 + 3;
                else
                    return bytesWritten + ((pendingFF) ? 1 : 0) + 1 + 4;
            case MODE_ONE_BIT: {
                int avlLen;
                if (byteOut >= 0xFE)
                    avlLen = 22;
                else
                    avlLen = 23;
                if ((11 - bitCount + 16) <= avlLen)
                    return bytesWritten + ((pendingFF) ? 1 : 0) + 1 + 3;
                else
                    return bytesWritten + ((pendingFF) ? 1 : 0) + 1 + 4;
            }
            // The snapshot lets restoreContexts find the real length after termination; until then
            // the bytes written so far are returned.
            case MODE_TERMINATE:
                saveContext();

                return bytesWritten;
            default:
                throw new Error(MessageDecoder.decode(""));
        }
    }

    /**
     * Flushes the registers per termMode, returns the bytes written for the segment and resets the
     * registers for the next one; context states are kept.
     */
    public int terminate() {
        int bytes;
        int t, c1, c2;

        switch (termMode) {
            case MODE_START:

                // Set the 16 low bits of code to get the most trailing ones while staying below
                // code + range, taking 0x8000 back if that reaches the upper end.
                t = code + range;
                code |= 0x0000FFFF;

                if (code >= t) {
                    code -= 0x00008000;
                }

                // Flush 27 - bitCount bits, 8 or 7 per renormalize; t ends negative by the unused
                // low bits of the last byteOut, which are set to one: t = -3 ORs in 0b111.
                t = 27 - bitCount;
                do {
                    code <<= bitCount;
                    t -= (byteOut != 0xFF) ? 8 : 7;
                    renormalize();
                } while (t > 0);

                byteOut |= ((1 << -t) - 1);
                // A final 0xFF is only marked pending, and the reset below clears that, so it is
                // neither written nor counted.
                if (byteOut == 0xFF) {
                    pendingFF = true;
                } else {
                    if (pendingFF) {
                        outStream.write(0xFF);
                        pendingFF = false;
                        bytesWritten++;
                    }
                    outStream.write(byteOut);
                    bytesWritten++;
                }
                break;

            case MODE_ONE_BIT:

                // t and cb are the interval's low and high ends aligned to the byte in progress;
                // c1 and c2 are their byte values with any carry.
                t = code;
                int cb = t + range;
                c1 = byteOut;
                c2 = byteOut;
                t = t << bitCount;
                cb = cb << bitCount;
                if ((t & (1 << 27)) != 0) {
                    if (c1 == 0xFF) {
                        pendingFF = true;
                        c1 = t >>> 20;
                        c2 = cb >>> 20;
                        t &= 0x000fffff;
                        cb &= 0x000fffff;
                        t = t << 7;
                        cb = cb << 7;
                    } else {
                        c1++;
                        t &= 0xf7ffffff;
                    }
                }
                if ((cb & (1 << 27)) != 0) {
                    c2++;
                    cb &= 0xf7ffffff;
                }
                // emit bytes until the low and high ends of the interval differ in the current byte
                while (true) {
                    // After a held 0xFF the next byte has seven bits, so the split point is 0x80,
                    // not 0x100.
                    if (pendingFF) {
                        if (c1 <= 0x7f && c2 > 0x7f) {
                            break;
                        }
                        outStream.write(0xff);
                        this.bytesWritten++;
                        pendingFF = false;
                    } else if (c1 <= 0xff && c2 > 0xff) {
                        break;
                    }
                    // Write c1, except as the leading placeholder, and shift 8 more bits of each
                    // end in, with c2 kept relative to c1; a c1 of 0xFF is held instead and the
                    // next step takes 7 bits.
                    if (c1 < 0xff) {
                        if (this.bytesWritten >= 0) {
                            outStream.write(c1);
                        }
                        this.bytesWritten++;
                        c2 = (c2 - c1) << 8 | cb >>> 19 & 0xff;
                        c1 = t >>> 19 & 0xff;
                        t &= 0x0007ffff;
                        cb &= 0x0007ffff;
                        t = t << 8;
                        cb = cb << 8;
                    } else {
                        pendingFF = true;
                        c2 = (c2 - c1) << 7 | cb >> 20 & 0x7f;
                        c1 = t >> 20 & 0x7f;
                        t &= 0x000fffff;
                        cb &= 0x000fffff;
                        t = t << 7;
                        cb = cb << 7;
                    }
                }
                break;

            case MODE_TERMINATE:
            case MODE_THREE:

                // Flush 12 - bitCount bits; the last renormalize writes the final byteOut, whose
                // unused low bits MODE_TERMINATE first sets to one and MODE_THREE leaves.
                t = (11 - bitCount + 1);
                code <<= bitCount;
                while (t > 0) {
                    renormalize();
                    t -= bitCount;
                    code <<= bitCount;
                }

                if (t < 0) {
                    if (termMode == MODE_TERMINATE) {
                        byteOut |= ((1 << -t) - 1);
                    }
                }

                renormalize();
                break;

            default:
                throw new Error(TextLabels.decode(""));
        }

        bytes = this.bytesWritten;
        range = 0x8000;
        code = 0;
        byteOut = 0;
        bitCount = INITIAL_COUNT;
        this.pendingFF = false;
        this.bytesWritten = -1;

        return bytes;
    }

    public final void initContexts() {
        System.arraycopy(initialStates, 0, stateIndex, 0, stateIndex.length);
        jj2000.j2k.util.ArrayUtil.intArraySet(mpsBits, 0);
    }

    public final void resetContext(int cx_index) {
        stateIndex[cx_index] = initialStates[cx_index];
        mpsBits[cx_index] = 0;
    }

    /**
     * Corrects the recorded byte counts after termination; entry newBytes holds the final count
     * that bounds the earlier entries.
     */
    public void restoreContexts(int[] bytesWrittenByCtxIdx, int newBytes) {
        int contByte, a, c, cb, startPoint;

        if (mode != MODE_TERMINATE) {

            // keep the recorded byte counts non-decreasing
            if (newBytes <= 0 || bytesWrittenByCtxIdx[newBytes - 1] <= bytesWrittenByCtxIdx[newBytes]) {
            } else {
                // Example: counts [3, 7, 9, 5] with newBytes 3 become [3, 5, 5, 5]; the walk stops
                // at the first entry at or below 5.
                startPoint = bytesWrittenByCtxIdx[newBytes];
                for (int i = newBytes - 1; i >= 0; i--) {
                    if (bytesWrittenByCtxIdx[i] <= startPoint) break;
                    bytesWrittenByCtxIdx[i] = startPoint;
                }

            }
        } else {

            // recompute the byte count for each saved coder state from the bytes written since
            startPoint = newBytes - savedCount;
            // Snapshot a matches entry startPoint + a; each result is kept between the entry
            // before that range (or 0) and entry newBytes.
            int minBytes = (startPoint - 1 < 0) ? 0 : bytesWrittenByCtxIdx[startPoint - 1];
            int maxBytes = bytesWrittenByCtxIdx[newBytes];
            a = 0;
            for (int i = startPoint; i < newBytes; i++, a++) {
                c = savedCode[a];
                cb = savedCode[a] + savedRange[a];
                contByte = savedByte[a];
                int lmttByte = savedByte[a];
                c = c << savedBitCount[a];
                if ((c & (1 << 27)) != 0) {
                    contByte++;
                    c &= 0x07ffffff;
                }
                cb = cb << savedBitCount[a];
                if ((cb & (1 << 27)) != 0) {
                    lmttByte++;
                    cb &= 0x07ffffff;
                }
                boolean flags = savedFlags[a];

                // From the counted bytes, plus a held 0xFF, consume written bytes until the high
                // end's byte passes the low end's range (0x100, or 0x80 after 0xFF) or entry
                // newBytes is reached.
                int lmtt = bytesWrittenByCtxIdx[i] + (flags ? 1 : 0);
                while (true) {
                    if (lmtt >= maxBytes) {
                        lmtt = maxBytes;
                        break;
                    }
                    if (flags) {
                        if (contByte < 0x80 && lmttByte >= 0x80) {
                            lmtt--;
                            break;
                        }
                    } else {
                        if (contByte < 0x100 && lmttByte >= 0x100) {
                            break;
                        }
                    }

                    // Positions before minBytes read as 0; each byte is subtracted from both ends
                    // and 7 or 8 new bits, by whether it was 0xFF, shift in.
                    int byteC = (lmtt < minBytes) ? 0 : outStream.getByte(lmtt);
                    contByte -= byteC;
                    lmttByte -= byteC;
                    lmtt++;
                    if (byteC == 0xff) {
                        contByte = (contByte << 7) | ((c >> 20) & 0x7f);
                        c = (c & 0x000fffff) << 7;
                        lmttByte = (lmttByte << 7) | ((cb >> 20) & 0x7f);
                        cb = (cb & 0x000fffff) << 7;
                        flags = true;
                    } else {
                        contByte = (contByte << 8) | ((c >> 19) & 0xff);
                        c = (c & 0x0007ffff) << 8;
                        lmttByte = (lmttByte << 8) | ((cb >> 19) & 0xff);
                        cb = (cb & 0x0007ffff) << 8;
                        flags = false;
                    }
                }

                bytesWrittenByCtxIdx[i] = (lmtt < minBytes) ? minBytes : lmtt;
            }
            savedCount = 0;
        }
    }
}
