package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A range between a first and a last {@link MethodSignature2}, parsed from
 * or formatted to a spec string.
 */
public class RangeSpec2
{
    private final MethodSignature2 first;
    private final MethodSignature2 last;
    private final boolean single;
    private static final char ESCAPE = '!';
    private static final char QUOTE = '\'';
    private static final char SEPARATOR = ':';

    /**
     * Splits the spec at its separator outside quotes.
     *
     * @param spec String
     * @return String[]
     * @throws IllegalArgumentException
     */
    private static String[] splitSpec(String spec)
            throws IllegalArgumentException
    {
        int len = spec.length();
        int specSeparatorIndex = -1;
        boolean readingQuotedToken = false;

        for (int i = 0; i < len; i++)
        {
            char ch = spec.charAt(i);
            switch (ch)
            {
            case QUOTE:
                if (readingQuotedToken)
                {
                    // We are inside a quoted token.  If we see the end quote, check for a double quote.
                    if (i < len - 1)
                    {
                        if (spec.charAt(i + 1) == QUOTE)
                        {
                            // We found a quote pair in a token.  Consume the pair, and stay inside a token.
                            i++;
                            break;
                        }
                        else
                        {
                            readingQuotedToken = false;
                            break;
                        }
                    }
                    else
                    {
                        // Found a single quote at the end of the spec.  That's an error.
                        throw new IllegalArgumentException(
                                SpecMessages.decode("")
                                + spec
                                + ItemList2.decodeXor("") + '\'' + "");
                    }
                } // We start with not reading a quote.  If we see a quote, we're starting a token.
                else
                {
                    readingQuotedToken = true;
                }
                break;

                // if we see a colon, record its location.  if we see two colons outside quotes, that's an error.
            case SEPARATOR:
                if (!readingQuotedToken)
                {
                    if (specSeparatorIndex >= 0)
                    {
                        throw new IllegalArgumentException(
                                ItemList2.decodeXor("")
                                + spec + "");
                    }
                    specSeparatorIndex = i;
                }
                break;



                // Otherwise, it's a token char.
            default:
                break;
            }
        }

        // if the spec does not contain a separator, then it's just a single spec.
        if (specSeparatorIndex < 0)
        {
            return new String[] { spec };
        }
        // Otherwise, split the tokens.
        else
        {
            String left = spec.substring(0, specSeparatorIndex);
            String right = spec.substring(specSeparatorIndex + 1);

            // If the right token contains the escape char, that's an error.
            if (right.indexOf(ESCAPE) >= 0)
            {
                throw new RuntimeException(
                        SpecMessages.decode("")
                        + spec + "");
            }

            // Now find any escape char in the left.
            int escapeIndex = left.lastIndexOf(ESCAPE);
            if (escapeIndex < 0)
            {
                return new String[] { left, right };
            }

            // Escape char found.  Add it to the front of the right spec.
            else
            {
                String realRightSpec = left.substring(0, escapeIndex + 1) + right;
                return new String[] { left, realRightSpec };
            }
        }
    }

    /**
     * Whether the string consists of 'A'..'Z' only, optionally led by a '$'.
     * @param str String
     * @return boolean
     */
    private boolean isClassName(String str)
    {
        for (int i = str.length() - 1; i >= 0; i--)
        {
            int c = str.charAt(i);

            // A leading '$' is accepted.
            if (c == '$' && i == 0)
            {
                continue;
            }
            else if (i == 0)
            {
                if (c < 'A' || c > 'Z')
                {
                    return false;
                }
            }
            else if (c < 'A' || c > 'Z')
            {
                return false;
            }
        }
        return true;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(ItemList2.decodeXor(""));
        buffer.append(toSpecString());
        buffer.append(SpecMessages.decode(""));
        return buffer.toString();
    }

    public static RangeSpec2 combine(String firstStr, String lastStr)
    {
        return new RangeSpec2(ItemList2.decodeXor("")
                              + firstStr + SpecMessages.decode("") + lastStr);
    }

    public static RangeSpec2 join(String firstStr, String lastStr)
    {
        return new RangeSpec2(firstStr + ItemList2.decodeXor("") + lastStr
                              + SpecMessages.decode(""));
    }

    public static boolean isFullRange(MethodSignature2 firstChunk,
                                      MethodSignature2 lastChunk)
    {
        if (firstChunk.getMethodIndex() == 0 && firstChunk.isAllOwners() && lastChunk.getMethodIndex() == AccessFlags.LIMIT.getMaxIndex() && lastChunk.isAllOwners())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Whether the string contains no ','.
     * @param str String
     * @return boolean
     */
    public static boolean isSingleToken(String str)
    {
        if (str.indexOf(',') == -1)
        {
            return true;
        }
        return false;
    }
    /**
     * Returns the spec string of this range: the first chunk, followed by the
     * separator and the last chunk unless the range is single.
     *
     * @return String
     */
    public String toSpecString()
    {
        if (isEmptyRange())
        {
            return MethodSignature2.formatIndex(first.getOwnerIndex())
                    + ""
                    + MethodSignature2.formatIndex(last.getOwnerIndex());
        }

        StringBuffer buffer = new StringBuffer(32);
        buffer.append(first.formatAsString());
        if (!single)
        {
            buffer.append(SEPARATOR);

            if (last.getClassName() == null)
            {
                buffer.append(last.formatAsString());
            }
            else
            {
                last.appendTo(buffer);
            }
        }
        return buffer.toString();
    }


    /**
     * Returns an array of {@link MethodSignature2} objects, one for every
     * index pair in this range.
     *
     * @return MethodSignature2[]
     */
    public MethodSignature2[] expand()
    {
        if (single)
        {
            return new MethodSignature2[] { first };
        }

        int firstMethod = Math.min(first.getMethodIndex(),last.getMethodIndex());
        int lastMethod = Math.max(first.getMethodIndex(),last.getMethodIndex());
        int firstPos = Math.min(first.getOwnerIndex(),last.getOwnerIndex());
        int lastPos = Math.max(first.getOwnerIndex(),last.getOwnerIndex());
        ArrayList result = new ArrayList();
        String clazz = first.getClassName();
        for (int i = firstMethod; i <= lastMethod; i++)
        {
            for (int j = firstPos; j <= lastPos; j++)
            {
                MethodSignature2 cs = new MethodSignature2(clazz,i,j,first.isAllOwners(),first.isAllMethods());
                result.add(cs);
            }
        }
        return (MethodSignature2[]) result.toArray(new MethodSignature2[result.size()]);
    }

    /**
     * Parses each token of the string <i>spec</i> into a range.
     *
     * @param spec String
     * @throws IllegalArgumentException User input error
     */
    public static RangeSpec2[] parseAll(String spec)
            throws IllegalArgumentException
    {
        ArrayList singleTokenList = new ArrayList();
        StringTokenizer spectok = new StringTokenizer(spec,"");
        while (spectok.hasMoreTokens())
        {
            singleTokenList.add(new RangeSpec2(spectok.nextToken()));
        }
        return (RangeSpec2[]) singleTokenList.toArray(new RangeSpec2[singleTokenList
                .size()]);
    }

    public RangeSpec2(String spec) throws IllegalArgumentException
    {
        if (!isSingleToken(spec))
        {
            throw new IllegalArgumentException(SpecMessages.decode(""));
        }
        /* Decompose the spec	*/
        String[] split = splitSpec(spec);
        String first = split[0];

        if (split.length == 1)
        {
            this.first = new MethodSignature2(first);
            this.last = this.first;
            this.single = true;
        }
        else if (split.length == 2)
        {
            String last = split[1];

            if (isClassName(first))
            {
                if (!isClassName(last))
                {
                    throw new RuntimeException(SpecMessages.decode("")
                            + spec + "");
                }

                boolean allOwners = MethodSignature2.matchesAll(first);
                boolean allMethods = MethodSignature2.matchesAll(last);

                int firstOwner = MethodSignature2.parseIndex(first);
                int lastOwner = MethodSignature2.parseIndex(last);

                this.first = new MethodSignature2(0, firstOwner, true, allOwners);
                this.last = new MethodSignature2(0xFFFF, lastOwner, true, allMethods);

                this.single = false;
            }
            else
            {
                this.first = new MethodSignature2(first);
                this.last = new MethodSignature2(last);
                this.single = first.equals(last);
            }
        }
        else
        {
            throw new IllegalArgumentException(ItemList2.decodeXor("")
                    + spec + "");
        }
    }

    /**
     * Creates a range from two chunks; the indexes are reordered so that the
     * first chunk holds the smaller ones.
     */
    public RangeSpec2(MethodSignature2 cs1, MethodSignature2 cs2)
    {
        boolean leftMethodGreater = cs1.getMethodIndex() > cs2.getMethodIndex();
        boolean leftOwnerGreater = cs1.getOwnerIndex() > cs2.getOwnerIndex();
        if (leftMethodGreater || leftOwnerGreater)
        {
            int minMethod;
            boolean allMinOwners;

            int maxMethod;
            boolean allMaxOwners;

            if (leftMethodGreater)
            {
                minMethod = cs2.getMethodIndex();
                allMinOwners = cs2.isAllOwners();

                maxMethod = cs1.getMethodIndex();
                allMaxOwners = cs1.isAllOwners();
            }
            else
            {
                minMethod = cs1.getMethodIndex();
                allMinOwners = cs1.isAllOwners();

                maxMethod = cs2.getMethodIndex();
                allMaxOwners = cs2.isAllOwners();
            }

            int minOwner;
            boolean allMinMethods;

            int maxOwner;
            boolean allMaxMethods;

            if (leftOwnerGreater)
            {
                minOwner = cs2.getOwnerIndex();
                allMinMethods = cs2.isAllMethods();

                maxOwner = cs1.getOwnerIndex();
                allMaxMethods = cs1.isAllMethods();
            }
            else
            {
                minOwner = cs1.getOwnerIndex();
                allMinMethods = cs1.isAllMethods();

                maxOwner = cs2.getOwnerIndex();
                allMaxMethods = cs2.isAllMethods();
            }

            this.first = new MethodSignature2(minMethod,minOwner,allMinOwners,allMinMethods);
            this.last = new MethodSignature2(maxMethod,maxOwner,allMaxOwners,allMaxMethods);
        }
        else
        {
            this.first = cs1;
            this.last = cs2;
        }
        this.single = false;

    }


    /**
     * Returns the "first" chunk of this range.
     *
     * @return the first chunk of this range.
     */
    public MethodSignature2 getFirst()
    {
        return first;
    }

    /**
     * Returns the "last" chunk of this range.
     *
     * @return the last chunk of this range.
     */
    public MethodSignature2 getLast()
    {
        return last;
    }

    /**
     * Returns <b><code>true</code></b> if the first and last chunks span
     * the full range.
     *
     * @return true if this range is full
     */
    public boolean isEmptyRange()
    {
        return isFullRange(first, last);
    }

    public boolean isSingle()
    {
        return single;
    }
}
