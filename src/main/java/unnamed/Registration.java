/*
 * Binds an owner, a name and a short id. register resolves the given arguments and segment count
 * through ObjectInvoker and registers the result under those three values.
 */
package unnamed;

public final class Registration
{

	private final String name;
	private final OwnerModel owner;
	private final Short id;

	public Registration(OwnerModel owner,
			String name,
			int id)
	{

		this.owner = owner;
		this.name = name;
		// The int id is narrowed to short, so values outside -32768..32767 wrap; for example,
		// 65537 becomes 1.
		this.id = (short) id;
	}

	public void register(final ArgumentList args,
			int segCount)
	{

		InvokeResult result =
				ObjectInvoker.resolve(args,
						segCount);
		ObjectInvoker.register(result,
				owner,
				name,
				id);
	}
}
