/*
 * Fixed-size record with tag 42 whose two-byte body is a single short flag. setEnabled stores 1 or
 * 0, and isEnabled treats only 1 as true, so any other value read from a stream reports disabled.
 */
package unnamed;

public final class Toggle extends SizedBlock
{
	private short enabled;
	public static final short CODE = 42;

	public boolean isEnabled()
	{
		return enabled == 1;
	}

	@Override public int getBodyLength()
	{
		return 2;
	}

	public void setEnabled(boolean value)
	{
		if (value)
		{
			enabled = 1;
		}
		else
		{
			enabled = 0;
		}
	}

	public Toggle()
	{
	}

	@Override public void writeBody(DataSink sink)
	{
		sink.writeShortValue(enabled);
	}

	public Toggle(DataReader reader)
	{
		enabled = reader.readShortValue();
	}

	/**
	 * Copies the single field into a new instance rather than calling Object.clone.
	 */
	@Override public Object clone()
	{
		Toggle toggle = new Toggle();
		toggle.enabled = enabled;
		return toggle;
	}

	@Override public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(FormatStrings.get(""));
		buffer.append(Literals.get("")).append(isEnabled()).append("\n");
		buffer.append(FormatStrings.get(""));
		return buffer.toString();
	}

	@Override public short getTag()
	{
		return 42;
	}
}
