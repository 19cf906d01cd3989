/*
 * Byte and string codec built on UrlCodecUtil: encode passes bytes through encodeBytes with the
 * SAFE_CHARS set, and decode hands them to decodeBytes. An optional switch rewrites space bytes in
 * the encoded output as underscores, while decode always turns underscores back into spaces first,
 * whatever the switch says. The null-checking entry points return null for null input, and charset
 * failures become EncodeException or DecodeException with the original exception as cause. The
 * Object forms accept only strings.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class UrlCodec2
    extends AbstractCodec
    implements BinaryEncoder, BinaryDecoder
{

    private final String charsetName;

    /**
     * Off unless setEncodeSpaceAsUnderscore is called, and it affects encoding only.
     */
    private boolean encodeSpaceAsUnderscore;

    private static final byte SPACE = 32;

    /**
     * Filled once in the static initializer and shared by all instances.
     */
    private static final BitSet SAFE_CHARS;

    private static final byte UNDERSCORE = 95;

    @Override
    public String getEncoding()
    {
        return Strings4.lookup("");
    }

    public boolean isEncodeSpaceAsUnderscore()
    {
        return encodeSpaceAsUnderscore;
    }

    @Override
    public byte[] encode(byte bytes[])
    {
        if (bytes == null)
        {
            return null;
        } else
        {
            byte encoded[] = UrlCodecUtil.encodeBytes(SAFE_CHARS, bytes);
            if (encodeSpaceAsUnderscore)
            {
                // Runs after encoding, so only bytes equal to 32 in the output become 95, the
                // SPACE and UNDERSCORE values; for example, output bytes a, space, b become a,
                // underscore, b.
                for (int i = 0; i < encoded.length; i++)
                {
                    if (encoded[i] == 32)
                    {
                        encoded[i] = 95;
                    }
                }

            }
            return encoded;
        }
    }

    /**
     * A null argument gives null, and a String goes through encodeString with the charset given at
     * construction.
     */
    public Object encode(Object object)
        throws EncodeException
    {
        if (object == null)
        {
            return null;
        }
        if (object instanceof String)
        {
            return encodeString((String)object);
        } else
        {
            // Any other non-null type is rejected with a message naming its class.
            throw new EncodeException((new StringBuilder()).append(Messages.lookup("")).append(object.getClass().getName()).append(Strings4.lookup("")).toString());
        }
    }

    public String getCharsetName()
    {
        return charsetName;
    }

    public String encodeString(String text)
        throws EncodeException
    {
        if (text == null)
        {
            return null;
        } else
        {
            return encodeWithCharset(text, getCharsetName());
        }
    }

    public UrlCodec2()
    {
        this("");
    }

    public String decodeString(String text)
        throws DecodeException
    {
        if (text == null)
        {
            return null;
        }
        try
        {
            return decodeChars(text);
        }
        catch (UnsupportedEncodingException e)
        {
            // Wraps the charset failure, keeping its message and cause.
            throw new DecodeException(e.getMessage(), e);
        }
    }

    public String encodeWithCharset(String text, String charset)
        throws EncodeException
    {
        if (text == null)
        {
            return null;
        }
        try
        {
            return encodeChars(text, charset);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new EncodeException(e.getMessage(), e);
        }
    }

    @Override
    public byte[] decode(byte bytes[])
        throws DecodeException
    {
        if (bytes == null)
        {
            return null;
        }
        // The first pass only looks for a 95 byte, so input without underscores goes straight to
        // decodeBytes without being copied.
        byte scanned[] = bytes;
        int length = scanned.length;
        boolean hasUnderscore = false;
        for (int j = 0; j < length; j++)
        {
            byte current = scanned[j];
            if (current != 95)
            {
                continue;
            }
            hasUnderscore = true;
            break;
        }

        if (hasUnderscore)
        {
            // Uses a copy instead of editing in place, so the caller's array is never changed; for
            // example, a, underscore, b becomes a, space, b before decoding.
            byte replaced[] = new byte[bytes.length];
            for (int k = 0; k < bytes.length; k++)
            {
                byte current = bytes[k];
                if (current != 95)
                {
                    replaced[k] = current;
                } else
                {
                    replaced[k] = 32;
                }
            }

            return UrlCodecUtil.decodeBytes(replaced);
        } else
        {
            return UrlCodecUtil.decodeBytes(bytes);
        }
    }

    public void setEncodeSpaceAsUnderscore(boolean enabled)
    {
        encodeSpaceAsUnderscore = enabled;
    }

    /**
     * Mirrors encode(Object): null passes through, strings go to decodeString, and any other type
     * throws DecodeException.
     */
    public Object decodeObject(Object object)
        throws DecodeException
    {
        if (object == null)
        {
            return null;
        }
        if (object instanceof String)
        {
            return decodeString((String)object);
        } else
        {
            throw new DecodeException((new StringBuilder()).append(Messages.lookup("")).append(object.getClass().getName()).append(Strings4.lookup("")).toString());
        }
    }

    public UrlCodec2(String charset)
    {
        encodeSpaceAsUnderscore = false;
        charsetName = charset;
    }

    static 
    {
        // The set ends up holding every value from 32 to 126 except 61, 63 and 95, and nothing
        // outside that range.
        SAFE_CHARS = new BitSet(256);
        SAFE_CHARS.set(32);
        SAFE_CHARS.set(33);
        SAFE_CHARS.set(34);
        SAFE_CHARS.set(35);
        SAFE_CHARS.set(36);
        SAFE_CHARS.set(37);
        SAFE_CHARS.set(38);
        SAFE_CHARS.set(39);
        SAFE_CHARS.set(40);
        SAFE_CHARS.set(41);
        SAFE_CHARS.set(42);
        SAFE_CHARS.set(43);
        SAFE_CHARS.set(44);
        SAFE_CHARS.set(45);
        SAFE_CHARS.set(46);
        SAFE_CHARS.set(47);
        for (int i = 48; i <= 57; i++)
        {
            SAFE_CHARS.set(i);
        }

        SAFE_CHARS.set(58);
        SAFE_CHARS.set(59);
        SAFE_CHARS.set(60);
        SAFE_CHARS.set(62);
        SAFE_CHARS.set(64);
        for (int j = 65; j <= 90; j++)
        {
            SAFE_CHARS.set(j);
        }

        SAFE_CHARS.set(91);
        SAFE_CHARS.set(92);
        SAFE_CHARS.set(93);
        SAFE_CHARS.set(94);
        SAFE_CHARS.set(96);
        for (int k = 97; k <= 122; k++)
        {
            SAFE_CHARS.set(k);
        }

        SAFE_CHARS.set(123);
        SAFE_CHARS.set(124);
        SAFE_CHARS.set(125);
        SAFE_CHARS.set(126);
    }
}
