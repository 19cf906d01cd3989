/*
 * Scans a byte array from an offset under UTF-8 lead-byte and continuation-byte rules, stopping at
 * the first zero byte or at the end of the array. It throws AppException on a malformed or
 * truncated sequence. The result is the index where the scan stopped, and countNUL chooses whether
 * the zero byte is included.
 */
package unnamed;

public class Utf8Validator extends TextEncoding
{
    Utf8Validator()
    {
        super(null);
    }

    public int scan(byte[] bytes, int offset, boolean countNUL) throws AppException
    {
        int limit = bytes.length;

        // An offset equal to the length is an empty scan and returns at once; only a larger offset
        // is an error.
        if(offset == limit)
        {
            return offset;
        }

        if(offset > limit)
        {
            throw new AppException(UnitConverter.xorString(""));
        }

        int index = offset;

        while(true)
        {
            if(index == limit)
            {
                return index;
            }

            byte b0 = bytes[index++];
            int byteA = b0 & 255;
            byte b1, b2, b3;

            if(byteA == 0)
            {
                // index already points past the zero byte, so countNUL returns the position after
                // it and otherwise the zero byte's own position: for {0x41, 0x00} scanned from 0,
                // that is 2 or 1.
                return countNUL ? index : index - 1;
            }
            else if(byteA <= 127)
            {
                continue;
            }
            else if(byteA <= 223)
            {
                // Lead values from 128 to 223 take one continuation byte, so at least one byte
                // must remain.
                if(index >= limit)
                {
                    throw new AppException(ParseException2.decodeString(""));
                }

                b1 = bytes[index++];
                int byteB = b1 & 255;

                // Continuation bytes must lie between 128 and 191, the 10xxxxxx pattern.
                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(UnitConverter.xorString(""));
                }
            }
            else if(byteA <= 239)
            {
                // Three-byte leads up to 239 need two more bytes, so index must be below limit -
                // 1.
                if(index >= limit - 1)
                {
                    throw new AppException(ParseException2.decodeString(""));
                }

                b1 = bytes[index++];
                int byteB = b1 & 255;

                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(UnitConverter.xorString(""));
                }

                b2 = bytes[index++];
                byteB = b2 & 255;

                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(ParseException2.decodeString(""));
                }
            }
            else if(byteA <= 244)
            {
                // Four-byte leads up to 244 need three more bytes, so index must be below limit -
                // 2; any lead above 244 is rejected outright.
                if(index >= limit - 2)
                {
                    throw new AppException(UnitConverter.xorString(""));
                }

                b1 = bytes[index++];
                int byteB = b1 & 255;

                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(ParseException2.decodeString(""));
                }

                b2 = bytes[index++];
                byteB = b2 & 255;

                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(UnitConverter.xorString(""));
                }

                b3 = bytes[index++];
                byteB = b3 & 255;

                if(byteB < 128 || byteB > 191)
                {
                    throw new AppException(ParseException2.decodeString(""));
                }
            }
            else
            {
                throw new AppException(UnitConverter.xorString(""));
            }
        }
    }
}
