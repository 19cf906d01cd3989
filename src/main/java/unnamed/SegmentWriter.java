/*
 * Writes a codestream to an OutputStream under a byte budget from LimitedWriter, optionally
 * framing data with JPEG 2000 SOP and EPH markers and ending with EOC. Writes are clipped to
 * available(). bytesWritten, segmentBytes and totalLength track the total written, the current
 * segment and the completed segments.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SegmentWriter extends LimitedWriter implements SegmentSink
{
	public static int b_size = 1024;

	private int position = 0;

	private OutputStream out;

	public int sequence;
	private int totalLength, segmentBytes;
	public byte[] sopMarker, ephMarker;

	/**
	 * Sequence numbers fill two bytes of the SOP marker, so they wrap from 65535 back to 0.
	 */
	private static final int maxSequence = 65535;

	public int bytesWritten = 0;

	public final int available()
	{
		return maxBytes - bytesWritten;
	}

	private void initMarkers()
	{
		sequence = 0;
		totalLength = 0;
		segmentBytes = 0;
		sopMarker = new byte[6];

		sopMarker[0] = (byte) 0xFF;
		sopMarker[1] = (byte) 0x91;
		sopMarker[2] = 0;
		// Bytes 2 and 3 hold the marker segment length 4; bytes 4 and 5 receive the sequence
		// number on each write.
		sopMarker[3] = 4;

		ephMarker = new byte[2]; // generated once
		ephMarker[0] = (byte) 0xFF;
		ephMarker[1] = (byte) 0x92;

	}

	public SegmentWriter(File file, int writeSize) throws IOException
	{
		super(writeSize);
		out = new BufferedOutputStream(new FileOutputStream(file), b_size);
		initMarkers();
	}

	public SegmentWriter(String file, int writeSize) throws IOException
	{
		super(writeSize);
		out = new BufferedOutputStream(new FileOutputStream(file), b_size);
		initMarkers();
	}

	public SegmentWriter(OutputStream out, int writeSize) throws IOException
	{
		super(writeSize);
		this.out = out;
		initMarkers();
	}

	public int writeSegment(byte[] buf, int len, boolean forceWrite, boolean writeSOP, boolean writeEPH) throws IOException
	{
		// forceWrite only measures: it returns the full length with markers and writes nothing.
		// Otherwise the length is clipped to the budget, so with available() 5, len 10 and both
		// markers, 5 of the 6 SOP bytes go out, room is -1, and no body or EPH follows.
		int writeLen = len + (writeSOP ? 6 : 0) + (writeEPH ? 2 : 0);
		if (!forceWrite)
		{
			if (available() < writeLen)
			{
				writeLen = available();
			}
			if (writeLen > 0)
			{
				if (writeSOP)
				{
					sopMarker[4] = (byte) (sequence >> 8);
					sopMarker[5] = (byte) sequence;
					out.write(sopMarker, 0, Math.min(6, writeLen));
					sequence++;
					if (sequence > maxSequence)
					{
						sequence = 0;
					}
				}
				int room = writeLen - (writeSOP ? 6 : 0); // what the clipped length leaves for the head and EPH
				out.write(buf, 0, Math.max(0, Math.min(len, room)));
				bytesWritten += writeLen;

				// EPH follows only a complete body, and is partial when room is short: len 10 with
				// SOP and room 11 writes one EPH byte.
				if (writeEPH && room > len)
				{
					out.write(ephMarker, 0, Math.min(2, room - len));
				}
				segmentBytes += writeLen;
			}
		}
		return writeLen;
	}

	public void finish() throws IOException
	{
		out.write((byte) (0xFF));
		out.write((byte) (0xD9));
		// These bytes are counted without checking the budget, which is why getWritten caps its
		// result at maxBytes.
		bytesWritten += 2;
		out.close();
	}

	public void appendData(HeaderData data) throws IOException
	{
		bytesWritten += data.getLength();
		data.writeTo(out);
		sequence = 0;
		segmentBytes += data.getLength();
	}

	public int getWritten()
	{
		if (available() >= 0)
		{
			return bytesWritten;
		} else
		{
			return maxBytes;
		}
	}

	public int getTotalLength()
	{
		return totalLength;
	}

	public int writeRaw(byte[] buf, int len, boolean forceWrite, boolean sop, int headLength)
			throws IOException
	{
		int writeLen = len;
		if (!forceWrite)
		{
			if (available() < writeLen)
			{
				writeLen = available();
			}
			if (len > 0)
			{
				out.write(buf, 0, writeLen);
			}
			bytesWritten += writeLen;

			// At a segment start, the finished segment plus headLength is added to totalLength,
			// and the new segment counts this write minus its head.
			if (sop)
			{
				totalLength += (segmentBytes + headLength);
				segmentBytes = writeLen - headLength;
			} else
			{
				segmentBytes += writeLen;
			}
		}
		return writeLen;
	}

}
