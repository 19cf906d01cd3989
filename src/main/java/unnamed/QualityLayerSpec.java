/*
 * Builds a per-entry setting table from a whitespace-separated option string. Tokens starting with
 * 'c' or 't' select masks. Each numeric token applies its positive integer value to the entries
 * those masks select, or to the default when no mask is pending, and then the masks are cleared.
 * If l_4() is still null after parsing and no entry of d over maxCBlocks by s is zero, l_6(0, 0)
 * becomes the default and entries of the same kind as d[0][0] are reset to 0.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class QualityLayerSpec extends jj2000.j2k.nuL
{
    private String emptyText = "";

    public QualityLayerSpec(int v1, int v2, byte v3)
    {
        super(v1, v2, v3);
    }

    public QualityLayerSpec(int maxCBlocks, int s, byte type, J2KImageWriteParamJava param, String arg)
    {
        super(maxCBlocks, s, type);
        if (arg == null)
        {
            // A null argument skips parsing entirely; the constructor returns after this single
            // call.
            l_3(new Integer(emptyText));
            return;
        }
        StringTokenizer qTokens = new StringTokenizer(arg);
        int state = 0;
        boolean[] colSpecsMask = null;
        boolean[] rowSpecsMask = null;
        while (qTokens.hasMoreTokens())
        {
            // Lowercasing makes 'C' and 'T' prefixes work like 'c' and 't'.
            String tok = qTokens.nextToken().toLowerCase();
            switch (tok.charAt(0))
            {
                case 'c':
                    // A later 'c' token replaces an earlier column mask. After both masks (state
                    // 3), a new 'c' drops the state to 1, so the next value ignores the still-set
                    // row mask.
                    colSpecsMask = l(tok, F);
                    // Update state
                    if (state == 2)
                    { // 't' mask already given
                        state = 3;
                    }
                    else
                    { // only the 'c' mask so far
                        state = 1;
                    }
                    break;
                case 't':
                    rowSpecsMask = l(tok, D);
                    // Update state
                    if (state == 1)
                    { // 'c' mask already given
                        state = 3;
                    }
                    else
                    { // only the 't' mask so far
                        state = 2;
                    }
                    break;
                default:
                {
                    Integer qVal = null;
                    try
                    {
                        // Only whole numbers are accepted; a token such as 1.5, or one with an
                        // unknown prefix, ends in an IllegalArgumentException with the token
                        // appended.
                        qVal = new Integer(tok);
                    }
                    catch (NumberFormatException nfe)
                    {
                        throw new IllegalArgumentException(IllegalTokenPrefix.decode("")+tok);
                    }
                    if (qVal.floatValue() <= 0)
                    {
                        // Value must be positive
                        throw new IllegalArgumentException(Messages22.decode("") + qVal);
                    }
                    // Update parameters
                    if (state == 0)
                    {
                        // No c or t specification: general
                        // default
                        l_3(qVal);
                    }
                    else if (state == 2)    // Only tile spec
                    {
                        // Every row index whose mask bit is set receives the value through F;
                        // indexes are visited from the last down to 0.
                        for (int ty = rowSpecsMask.length - 1; ty >= 0; ty--)
                        {
                            if (rowSpecsMask[ty])
                            {
                                F(ty, qVal);
                            }
                        }
                    }
                    else if (state == 1)    // Only c spec
                    {
                        for (int b = colSpecsMask.length - 1; b >= 0; b--)
                        {
                            if (colSpecsMask[b])
                            {
                                l(b, qVal);
                            }
                        }
                    }
                    else    // c and t specification
                    {
                        for (int ty = rowSpecsMask.length - 1; ty >= 0; ty--)
                        {
                            for (int b = colSpecsMask.length - 1; b >= 0; b--)
                            {
                                // Only the cross of the two masks is written: with rows {0, 2} and
                                // column {1} selected, entries (0, 1) and (2, 1) get the value.
                                if (rowSpecsMask[ty] && colSpecsMask[b])
                                {
                                    l(ty, b, qVal);
                                }
                            }
                        }
                    }
                    // Re-initialize empty state
                    state = 0;
                    // Clearing both masks means a value token applies only to masks given after
                    // the previous value.
                    colSpecsMask = null;
                    rowSpecsMask = null;

                    break;
                }
            }
        }
        // The fallback below runs only when parsing left l_4() null.
        if (l_4() == null)
        {
            int cnt = 0;
            for (int ty = maxCBlocks - 1; ty >= 0; ty--)
            {
                for (int b = s - 1; b >= 0; b--)
                {
                    // Counts the zero entries of d across all maxCBlocks by s positions.
                    if (d[ty][b] == 0)
                    {
                        cnt++;
                    }
                }
            }
            // Some entries have no explicit value: use the default text
            if (cnt != 0)
            {
                l_3(new Integer(emptyText));
            }
            // Every entry is set: the first one becomes the default
            else
            {
                l_3(l_6(0, 0));
                // Clear the entries that the new default covers
                switch (d[0][0])
                {
                    // Case 1 resets every row's column-0 entry that equals 1 and nulls k[0]. Case
                    // 2 does the same along row 0 for entries equal to 2 and nulls f[0].
                    case 1:
                        for (int ty = maxCBlocks - 1; ty >= 0; ty--)
                        {
                            if (d[ty][0] == 1)
                            {
                                d[ty][0] = 0;
                            }
                        }
                        k[0] = null;
                        break;
                    case 2:
                        for (int b = s - 1; b >= 0; b--)
                        {
                            if (d[0][b] == 2)
                            {
                                d[0][b] = 0;
                            }
                        }
                        f[0] = null;
                        break;
                    case 3:
                        // Case 3 resets only the (0, 0) entry and stores null in h under a fixed
                        // key.
                        d[0][0] = 0;
                        h.put(IllegalTokenPrefix.decode(""), null);

                        break;
                    // Any other kind leaves the table as it is.
                    default:
                        break;
                }
            }
        }
    }
}
