/*
 * Keeps two mirrored maps between listeners and TokenPath keys built from a token list and a
 * reason. register adds to both maps; dispose removes an owner from both and adds it to disposed,
 * which nothing here ever shrinks. listenersFor merges the disposed set with the owners of one
 * key.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Registry of listeners keyed by token list and reason. Owners passed to
 * dispose are returned for every lookup.
 */
public class ListenerRegistry
{
	private Set disposed;
	private Map keyToOwners;
	private Map ownerToKeys;

	private void unlink(final StreamListener owner,
		final TokenPath key)
	{
		final Set owners = (Set) this.keyToOwners.get(key);
		// The set exists here because every key in an owner's set was also added to keyToOwners;
		// empty sets are dropped so absent keys read as null.
		owners.remove(owner);

		if (owners.size() == 0)
		{
			this.keyToOwners.remove(key);
		}
	}

	public Iterator listenersFor(final TokenList tokens,
		final String reason)
	{
		// Starts from a copy, so callers iterating the result never touch the registry's own sets.
		final Set result = new HashSet( this.disposed);

		final Set dirtyOwner = (Set) this.keyToOwners.get(new TokenPath(
				tokens, reason));

		if (dirtyOwner != null)
		{
			result.addAll( dirtyOwner);
		}

		return result.iterator();
	}

	public ListenerRegistry()
	{
		this.ownerToKeys = new HashMap();
		this.keyToOwners = new HashMap();
		this.disposed = new HashSet();
	}

	public void register(final StreamListener owner,
		final TokenList tokens,
		final String reason)
	{
		// Disposed owners are already returned for every key, so registering them again is
		// skipped.
		if (this.disposed.contains( owner)) return;

		Set keys = (Set) this.ownerToKeys.get(owner);
		if (keys == null)
		{
			keys = new HashSet();

			this.ownerToKeys.put(owner, keys);
		}

		final TokenPath key = new TokenPath(tokens, reason);

		// An equal key registered twice by one owner changes nothing.
		if (keys.add( key) == true)
		{
			Set dirtyOwner = (Set) this.keyToOwners.get(key);
			if (dirtyOwner == null)
			{
				dirtyOwner = new HashSet();
				this.keyToOwners.put(key, dirtyOwner);
			}

			dirtyOwner.add(owner);
		}
	}

	private void unregisterAll(final StreamListener owner)
	{
		final Set keys = (Set) this.ownerToKeys.remove(owner);

		if (keys != null)
		{
			for (Iterator it = keys.iterator(); it.hasNext();)
			{
				final TokenPath res = (TokenPath) it.next();

				unlink(owner, res);
			}
		}
	}

	public void dispose(final StreamListener owner)
	{
		if (this.disposed.contains( owner)) return;

		unregisterAll(owner);
		this.disposed.add(owner);
	}
}
