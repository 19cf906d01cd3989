/*
 * Integer lifting filter between interleaved samples x and two coefficient arrays D and S. Each
 * array has its own start index and stride, and end = d + s is the number of samples. Each method
 * runs two passes: one parity is filled from one array using rounded averages of the other array's
 * neighbours, then the other parity is filled using the samples the first pass wrote. Because the
 * second pass reads the first pass's results, the passes cannot be swapped.
 */
package unnamed;

public class LiftingWavelet extends IntArrayFilter {

    public void filterInverse(int[] D, int i0, int d, int sD,
                              int[] S, int i1, int s, int sS,
                              int[] x, int i, int sx) {
        int end = (d + s);

        int x_pos = i;
        int D_pos = i0;
        int S_pos = i1;

        // For the first even sample there is only one S neighbour, so (S+1)>>1 stands in for a
        // two-neighbour average. For example, D=10 and S=3 give 10-2=8. With a single sample, D is
        // copied.
        if (end > 1) {
            x[x_pos] = D[D_pos] - ((S[S_pos] + 1) >> 1);
        } else {
            x[x_pos] = D[D_pos];
        }

        D_pos += sD;
        S_pos += sS;
        x_pos += 2 * sx;

        for (int k = 2; k < end - 1; k += 2) {
            // Interior even samples subtract the rounded quarter sum of the two S neighbours. For
            // example, S values 3 and 5 with D=10 give (3+5+2)>>2=2, so the sample is 8.
            x[x_pos] = D[D_pos] - ((S[S_pos - sS] + S[S_pos] + 2) >> 2);
            D_pos += sD;
            S_pos += sS;
            x_pos += 2 * sx;
        }

        // With an odd length above 2, the last even sample has only a left S neighbour, so that
        // neighbour is doubled.
        if (end % 2 == 1 && end > 2) {
            x[x_pos] = D[D_pos] - ((2 * S[S_pos - sS] + 2) >> 2);
        }

        // Odd positions

        S_pos = i1;
        x_pos = i + sx;

        // Odd samples add S to the floored average of the even samples on each side, which were
        // already rebuilt above.
        for (int k = 1; k < end - 1; k += 2) {
            x[x_pos] = S[S_pos] + ((x[x_pos - sx] + x[x_pos + sx]) >> 1);
            S_pos += sS;
            x_pos += 2 * sx;
        }

        // With an even length, the last odd sample has only a left neighbour, so that neighbour is
        // added directly.
        if (end % 2 == 0 && end > 1) {
            x[x_pos] = S[S_pos] + x[x_pos - sx];
        }
    }

    public void filter(int[] D, int i0, int d, int sD,
                       int[] S, int i1, int s, int sS,
                       int[] x, int i, int sx) {
        int end = (d + s);

        int D_pos = i0;
        int S_pos = i1;
        int x_pos = i + sx;

        // Odd positions are written first, from D and pairs of adjacent S values, because the even
        // pass below reads them.
        for (int k = 1; k < end - 1; k += 2) {
            x[x_pos] = D[D_pos] - ((S[S_pos] + S[S_pos + sS] + 2) >> 2);
            D_pos += sD;
            S_pos += sS;
            x_pos += 2 * sx;
        }

        if (end > 1 && end % 2 == 0) {
            x[x_pos] = D[D_pos] - ((2 * S[S_pos] + 2) >> 2);
        }

        // Even positions

        S_pos = i1;
        x_pos = i;

        // With a single sample, the even value is S halved by a shift instead of using a
        // neighbour.
        if (end > 1) {
            x[x_pos] = S[S_pos] + x[x_pos + sx];
        } else {
            x[x_pos] = S[S_pos] >> 1;
        }

        S_pos += sS;
        x_pos += 2 * sx;

        for (int k = 2; k < end - 1; k += 2) {
            x[x_pos] = S[S_pos] + ((x[x_pos - sx] + x[x_pos + sx]) >> 1);
            S_pos += sS;
            x_pos += 2 * sx;
        }

        // With an odd length, the last even sample has only a left odd neighbour.
        if (end % 2 == 1 && end > 1) {
            x[x_pos] = S[S_pos] + x[x_pos - sx];
        }
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getLeftExtent() {
        return 1;
    }

    @Override
    public int getDelta() {
        return 1;
    }

    @Override
    public int getRightExtent() {
        return 2;
    }

    @Override
    public int getShift() {
        return 1;
    }

    @Override
    public int getSpan() {
        return 2;
    }

    @Override
    public int getAnalysisLength() {
        return 2;
    }

    @Override
    public int getSynthesisLength() {
        return 2;
    }

    @Override
    public boolean isReversible() {
        return true;
    }

    @Override
    public int getStride() {
        return 1;
    }

    /**
     * An even deltaCoef needs avgLow of at least 2 and avgHigh of at least 1. An odd deltaCoef
     * needs both to be at least 2, so deltaCoef 3 with avgHigh 1 gives false.
     */
    @Override
    public boolean isValid(int avgLow, int avgHigh, int deltaCoef) {
        boolean valid = false;
        if ((deltaCoef % 2) == 0) {
            if (avgLow >= 2 && avgHigh >= 1) {
                valid = true;
            }
        } else if (avgLow >= 2 && avgHigh >= 2) {
            valid = true;
        }

        return valid;
    }


    @Override
    public String toString() {
        return HeaderReader.l("");
    }
}
