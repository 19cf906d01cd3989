/*
 * Static helpers for copying a file through channels, copying a stream, reading a file or stream
 * fully into a byte array, and writing bytes or a stream to a file. The file-level methods open
 * their own streams and delegate to the stream methods. Each method closes what it opened in a
 * finally block and sends close failures to ErrorReporter instead of throwing them.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class IoUtil implements Utility
{

	public static final boolean copyFile(File aSrc, File aDst) throws IOException
	{
		FileChannel cInSrc = null, cOutDst = null;
		try
		{
			FileInputStream inSrc = new FileInputStream(aSrc);
			cInSrc = inSrc.getChannel();
			FileOutputStream outDst = new FileOutputStream(aDst);
			cOutDst = outDst.getChannel();

			// Transfers in chunks of at most 16 MiB; each pass starts at the position reached so
			// far and advances it by the byte count transferTo reports.
			int poMaSip = 16777216;

			long velikostSrc = cInSrc.size();
			for (long pozice = 0; pozice < velikostSrc; pozice += cInSrc.transferTo(pozice, poMaSip, cOutDst))
			{
				/* do nothing */
			}
			// Closing and nulling here on success leaves the finally block nothing to close; after
			// an exception, the finally block closes whichever channel is still set.
			cInSrc.close();
			cInSrc = null;
			cOutDst.close();
			cOutDst = null;

			return true;
		} finally
		{
			try
			{
				if (cInSrc != null)
				{
					cInSrc.close();
				}
			} catch (IOException ex)
			{
				ErrorReporter.report(ex);
			}
			try
			{
				if (cOutDst != null)
				{
					cOutDst.close();
				}
			} catch (IOException ex)
			{
				ErrorReporter.report(ex);
			}
		}

	}

	public static void copyStream(InputStream iStream, OutputStream oStream, boolean closeInOutStreams)
			throws IOException
	{

		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try
		{
			bis = new BufferedInputStream(iStream);
			bos = new BufferedOutputStream(oStream);

			byte buffer[] = new byte[4096];
			int read;
			// Copies in 4 KiB chunks and stops at end of stream, where read returns -1.
			while ((read = bis.read(buffer, 0, buffer.length)) > 0)
			{
				oStream.write(buffer, 0, read);
			}
			bos.flush();

		} finally
		{
			// With closeInOutStreams false, both caller streams stay open and the caller must
			// close them.
			if (closeInOutStreams)
			{
				try
				{
					if (bis != null)
					{
						bis.close();
					}
				} catch (IOException ex)
				{
					ErrorReporter.report(ex);
				}
				try
				{
					if (bos != null)
					{
						bos.close();
					}
				} catch (IOException ex)
				{
					ErrorReporter.report(ex);
				}
			}
		}

	}

	// Block instantation

	private IoUtil()
	{
		super();
	}

	public static void copyStreamTo(InputStream stream, OutputStream out) throws IOException
	{
		copyStream(stream, out, true);
	}

	public static void writeStream(InputStream stream, File to) throws IOException
	{
		FileOutputStream fo = null;
		try
		{
			// A bare file name has no parent, so directory creation is skipped.
			if (to.getParentFile() != null)
			{
				to.getParentFile().mkdirs();
			}
			fo = new FileOutputStream(to);
			// copyStreamTo also closes the input stream and fo, so the input cannot be read again
			// afterwards.
			copyStreamTo(stream, fo);
		} finally
		{
			try
			{
				if (fo != null)
				{
					fo.close();
				}
			} catch (Exception ex)
			{
				ErrorReporter.report(ex);
			}
		}
	}

	public static byte[] readBytes(File file) throws IOException
	{
		InputStream fo = null;
		try
		{
			fo = new FileInputStream(file);

			return readAllBytes(fo);
		} finally
		{
			try
			{
				if (fo != null)
				{
					fo.close();
				}
			} catch (IOException ex)
			{
				ErrorReporter.report(ex);
			}
		}
	}

	public static void writeBytes(byte[] bI, File into) throws IOException
	{
		ByteArrayInputStream bs = null;
		try
		{
			bs = new ByteArrayInputStream(bI);
			writeStream(bs, into);
		} finally
		{
			try
			{
				if (bs != null)
				{
					bs.close();
				}
			} catch (Exception ex)
			{
				ErrorReporter.report(ex);
			}
		}
	}

	/**
	 * Holds the whole stream in memory, so large inputs need matching heap. The input stream is
	 * not closed here; readBytes closes it for files.
	 */
	public static byte[] readAllBytes(InputStream stream) throws IOException
	{
		ByteArrayOutputStream bs = null;
		try
		{
			bs = new ByteArrayOutputStream(4096);
			stream = new BufferedInputStream(stream);
			byte buffer[] = new byte[4096];
			int read;
			while ((read = stream.read(buffer, 0, buffer.length)) > 0)
			{
				bs.write(buffer, 0, read);
			}
			bs.flush();
			return bs.toByteArray();
		} finally
		{
			try
			{
				if (bs != null)
				{
					bs.close();
				}
			} catch (IOException ex)
			{
				ErrorReporter.report(ex);
			}
		}

	}

}
