/*
 * Pairs a type with the TypeResolver that produces it; each resolve call asks the resolver again,
 * without keeping the result.
 */
package unnamed;

import java.lang.reflect.Type;

public class DeferredValue implements Resolvable
{
	public final Type type;
	public final TypeResolver source;
	public final Owner owner;

	public DeferredValue(Owner owner, TypeResolver source, Type type)
	{
		this.owner = owner;
		this.source = source;
		this.type = type;
	}

	@Override public Object resolve()
	{
		return source.resolve(type);
	}
}
