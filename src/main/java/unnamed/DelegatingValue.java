/*
 * Extends AbstractCounter over the owner's map and keeps the owning MapValues. getValue returns
 * the ConfigKeys.VALUE data of the inherited lastReturned element.
 */
package unnamed;

public class DelegatingValue extends AbstractCounter
{
	public final MapValues owner;

	public DelegatingValue(MapValues param1MapValues, int param1Int)
	{
		super(param1MapValues.map, param1Int);
		this.owner = param1MapValues;
	}

	@Override
	public Object getValue()
	{
		return lastReturned.getData(ConfigKeys.VALUE);
	}
}
