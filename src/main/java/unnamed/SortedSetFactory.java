/*
 * Supplies a new, empty TreeSet on each call to create. The owner is only stored.
 */
package unnamed;

import java.util.TreeSet;

public class SortedSetFactory implements ObjectFactory
{
	public final FactoryOwner owner;

	@Override
	public Object create() {
		return new TreeSet();
	}

	public SortedSetFactory(FactoryOwner r) {
		this.owner = r;
	}
}
