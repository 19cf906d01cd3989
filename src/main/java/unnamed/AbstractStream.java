/*
 * Abstract holder of the output channel that subclasses must flush and close; the public
 * constructor ignores its second argument and delegates to the private one.
 */
package unnamed;

import java.io.IOException;

/**
 * Wrapper around an {@link OutputChannel}.
 */
public abstract class AbstractStream
{
	public final OutputChannel stream;

	public abstract void flush() throws IOException;

	private AbstractStream(OutputChannel stream)
	{
		this.stream = stream;
	}


	public abstract void close() throws IOException;

	public AbstractStream(OutputChannel stream, Marker5 args2)
	{
		this(stream);
	}
}
