/*
 * Supplies empty ChannelVersion objects to the JSON mapper whenever it asks for that type,
 * ignoring the requested Type; Version.save registers it.
 */
package solvazo.version;

import java.lang.reflect.Type;

import unnamed.InstanceFactory;

public class ChannelVersionInstanceProvider implements InstanceFactory<ChannelVersion>
{
	@Override
	public ChannelVersion createInstance(final Type type)
	{
		return new ChannelVersion();
	}
}
