/*
 * Wraps a byte array and splices single bytes from it into the top eight bits of an int, counting
 * reads at positive indices up to 100.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.io.IOException;

public class ByteArrayReader extends ByteArrayData
{

	public ByteArrayReader(byte[] b)
	{
		super(b);
	}

	public int readCount = 0;

	/**
	 * An index at or past the array end returns currentByte unchanged, and a negative index
	 * throws. Example: currentByte 0x12345678 with data[newByte] 0xAB gives 0xAB345678.
	 */
	public int mixByte(int currentByte, int newByte) throws ConfigException, IOException
	{
		int r;
		if (newByte >= data.length)
		{
			r = currentByte;
		} else if (newByte < 0 || newByte > data.length)
		{
			throw new ConfigException(BeanMap.F("") + newByte + ErrorText.decode((Object) "") + data.length);
		} else
		{
			r = (data[newByte] & 255) << 24 | currentByte & 16777215;
			if (readCount < 100 && newByte > 0)
			{
				++readCount;
			}
		}
		return r;
	}

}
