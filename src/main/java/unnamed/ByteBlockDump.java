/*
 * Keeps a byte array, read from a stream through readData or passed in, and dumps it to a
 * PrintWriter by calling writeLine for at most 50 bytes from an offset, each labeled with a tab
 * and its index.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class ByteBlockDump extends WideCharName
{
	public final byte[] data;
	
	public void dumpRange( final PrintWriter out, final int offset )
	{
		// An offset past the end gives a negative limit, so nothing is written.
		final int limit = Math.min( 50, this.data.length - offset );
		
		for ( int i = 0; i < limit; ++i )
		{
			writeLine( out, "\t" + ( i + offset ), this.data[ i + offset ] );
		}
	}

	public ByteBlockDump( final int length, final int type, final InputStream in ) throws ConfigException, IOException
	{
		super( length, type );
		
		this.data = readData( jj2000.j2k.util.cON.l( "" ), type, in, BackgroundWorker.xorString( "" ) );
	}
	
	public ByteBlockDump( final int length, final byte[] data ) throws ConfigException, IOException
	{
		super( length, data.length );
		
		this.data = data;
	}
	
	public void writeTo( final PrintWriter out )
	{
		this.dumpRange( out, 0 );
	}
}
